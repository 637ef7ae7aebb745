/*
 * Describes one sequencing drill as shown to a user: its title and directions, the section it
 * belongs to, the user's latest score with its colour level, and the list of option strings. Gson
 * maps each field to its @SerializedName key, and Swagger documents the getters.
 * SequencingSectionVo keeps these beans in its items list, so the toString here is also what
 * appears nested inside that section's printout.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SequencingDrillVo implements Serializable{
  
  
  @SerializedName("id")
  private Long id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("directions")
  private String directions = null;
  @SerializedName("sectionId")
  private Long sectionId = null;
  /**
   * personalLatestScore and scoreLevel are set independently, and nothing here works out the level
   * from the score. Either may be null, which is a different state from the level code 0 listed on
   * the getter.
   */
  @SerializedName("personalLatestScore")
  private Integer personalLatestScore = null;
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;
  /**
   * Stored by reference from the constructor or the setter, not copied. To a caller, a null list
   * (key absent) and an empty list are different states.
   */
  @SerializedName("optionList")
  private List<String> optionList = null;

  public SequencingDrillVo() {}

  /**
   * Arguments are assigned by position, and sectionId sits fourth, between directions and
   * personalLatestScore. personalLatestScore and scoreLevel are both Integer and adjacent, so
   * swapping them compiles and silently mislabels the score.
   */
  public SequencingDrillVo(
	Long id,
	String title,
	String directions,
  Long sectionId,
	Integer personalLatestScore,
	Integer scoreLevel,
	List<String> optionList
  ) {
    this.id = id;
    this.title = title;
    this.directions = directions;
    this.sectionId = sectionId;
    this.personalLatestScore = personalLatestScore;
    this.scoreLevel = scoreLevel;
    this.optionList = optionList;
  }

  /**
   * id
   **/
  @ApiModelProperty("id")
  public Long getId() {
    return this.id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 题目标题
   **/
  @ApiModelProperty("题目标题")
  public String getTitle() {
    return this.title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 题目指令
   **/
  @ApiModelProperty("题目指令")
  public String getDirections() {
    return this.directions;
  }
  public void setDirections(String directions) {
    this.directions = directions;
  }

  /**
   * section id
   **/
  @ApiModelProperty("section id")
  public Long getSectionId() {
    return this.sectionId;
  }
  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * 最近一次答题分数
   **/
  @ApiModelProperty("最近一次答题分数")
  public Integer getPersonalLatestScore() {
    return this.personalLatestScore;
  }
  public void setPersonalLatestScore(Integer personalLatestScore) {
    this.personalLatestScore = personalLatestScore;
  }

  /**
   * 0 未做，1红色，2黄色，3绿色
   **/
  @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
  public Integer getScoreLevel() {
    return this.scoreLevel;
  }
  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

  @ApiModelProperty("")
  public List<String> getOptionList() {
    return this.optionList;
  }
  public void setOptionList(List<String> optionList) {
    this.optionList = optionList;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SequencingDrillVo {\n");

    sb.append("  id: ").append(this.id).append("\n");
    sb.append("  title: ").append(this.title).append("\n");
    sb.append("  directions: ").append(this.directions).append("\n");
    sb.append("  sectionId: ").append(this.sectionId).append("\n");
    sb.append("  personalLatestScore: ").append(this.personalLatestScore).append("\n");
    sb.append("  scoreLevel: ").append(this.scoreLevel).append("\n");
    sb.append("  optionList: ").append(this.optionList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
