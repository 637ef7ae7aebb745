/*
 * Holds the filters for a dictionary search as a Gson-mapped data object: a category, a
 * first-letter filter, a scroll id for fetching the next page, a frequency level and a sort order.
 * Every field starts at null, and Gson omits null fields when serializing by default, so any
 * filter left unset is simply absent from the JSON. toString prints all five fields.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public  class DictionarySearchVo implements Serializable {
  
  @SerializedName("category")
  private Integer category = null;
  @SerializedName("acronym")
  private String acronym = null;
  /**
   * This class only stores the scroll id and passes it along; it reads nothing from its content.
   */
  @SerializedName("scrollId")
  private String scrollId = null;
  /**
   * Unlike in DictionaryItemVo and DictionaryDetailVo, this frequencyLevel starts at null, not 0,
   * so leaving it unset is different from asking for level 0.
   */
  @SerializedName("frequencyLevel")
  private Integer frequencyLevel = null;
  @SerializedName("sortBy")
  private Integer sortBy = null;

  public DictionarySearchVo () {

  }

  public DictionarySearchVo (Integer category, String acronym, String scrollId, Integer frequencyLevel, Integer sortBy) {
    this.category = category;
    this.acronym = acronym;
    this.scrollId = scrollId;
    this.frequencyLevel = frequencyLevel;
    this.sortBy = sortBy;
  }

  
  /**
   * 分类
  **/
  @ApiModelProperty("分类")
  public Integer getCategory() {
    return category;
  }
  public void setCategory(Integer category) {
    this.category = category;
  }

  
  /**
   * 首字母
  **/
  @ApiModelProperty("首字母")
  public String getAcronym() {
    return acronym;
  }
  public void setAcronym(String acronym) {
    this.acronym = acronym;
  }

  
  /**
   * 分页id
  **/
  @ApiModelProperty("分页id")
  public String getScrollId() {
    return scrollId;
  }
  public void setScrollId(String scrollId) {
    this.scrollId = scrollId;
  }

  
  /**
   * 词频等级从高到低3、2、1、0
  **/
  @ApiModelProperty("词频等级从高到低3、2、1、0")
  public Integer getFrequencyLevel() {
    return frequencyLevel;
  }
  public void setFrequencyLevel(Integer frequencyLevel) {
    this.frequencyLevel = frequencyLevel;
  }

  
  /**
   * 排序规则1字母排序，2词频排序
  **/
  @ApiModelProperty("排序规则1字母排序，2词频排序")
  public Integer getSortBy() {
    return sortBy;
  }
  /**
   * Nothing ties the value to the codes listed above; any Integer, null included, is stored as
   * given.
   */
  public void setSortBy(Integer sortBy) {
    this.sortBy = sortBy;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DictionarySearchVo {\n");
    
    sb.append("  category: ").append(category).append("\n");
    sb.append("  acronym: ").append(acronym).append("\n");
    sb.append("  scrollId: ").append(scrollId).append("\n");
    sb.append("  frequencyLevel: ").append(frequencyLevel).append("\n");
    sb.append("  sortBy: ").append(sortBy).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
}
