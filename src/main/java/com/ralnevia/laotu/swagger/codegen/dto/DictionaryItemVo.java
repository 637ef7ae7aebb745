/*
 * Holds the short form of a dictionary entry as a Gson-mapped data object: its id, text,
 * translation and frequency level, without the pronunciation, lists and media that
 * DictionaryDetailVo adds. Values pass through the constructor, getters and setters unchanged, and
 * toString prints each one on its own line.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public  class DictionaryItemVo implements Serializable {
  
  @SerializedName("id")
  private Long id = null;
  @SerializedName("text")
  private String text = null;
  @SerializedName("translatedText")
  private String translatedText = null;
  /**
   * This field starts at 0 while the others start at null. A JSON body that lacks the key keeps 0,
   * but the full constructor stores whatever it is given, including null.
   */
  @SerializedName("frequencyLevel")
  private Integer frequencyLevel = 0;

  public DictionaryItemVo () {

  }

  public DictionaryItemVo (Long id, String text, String translatedText, Integer frequencyLevel) {
    this.id = id;
    this.text = text;
    this.translatedText = translatedText;
    this.frequencyLevel = frequencyLevel;
  }

  
  /**
   * id
  **/
  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  
  /**
   * 内容
  **/
  @ApiModelProperty("内容")
  public String getText() {
    return text;
  }
  public void setText(String text) {
    this.text = text;
  }

  
  /**
   * 翻译
  **/
  @ApiModelProperty("翻译")
  public String getTranslatedText() {
    return translatedText;
  }
  public void setTranslatedText(String translatedText) {
    this.translatedText = translatedText;
  }

  
  /**
   * 词频等级
  **/
  @ApiModelProperty("词频等级")
  public Integer getFrequencyLevel() {
    return frequencyLevel;
  }
  public void setFrequencyLevel(Integer frequencyLevel) {
    this.frequencyLevel = frequencyLevel;
  }

  
  @Override
  public String toString()  {
    // Null fields print as the word null, so an unset id appears as "id: null".
    StringBuilder sb = new StringBuilder();
    sb.append("class DictionaryItemVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  text: ").append(text).append("\n");
    sb.append("  translatedText: ").append(translatedText).append("\n");
    sb.append("  frequencyLevel: ").append(frequencyLevel).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
}
