/*
 * Describes one note drill in a list, holding its id, title, directions, section id, the user's
 * latest score, a colour-coded level and a page address. All are nullable and mapped by Gson to
 * JSON keys. No method derives one field from another. A drill can therefore carry
 * personalLatestScore 0 with scoreLevel 3, or a score with scoreLevel 0, exactly as the sender
 * supplies.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class NoteDrillVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("directions")
  private String directions = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  /**
   * null (key missing) and 0 differ here; callers that unbox it must test for null first.
   */
  @SerializedName("personalLatestScore")
  private Integer personalLatestScore = null;

  /**
   * Raw integer, not range-checked against the documented codes and not computed from
   * personalLatestScore.
   */
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  /**
   * Kept as a plain string; nothing here parses it or checks that it is a well-formed address.
   */
  @SerializedName("url")
  private String url = null;

  public NoteDrillVo() {
  }

  /**
   * title and directions are adjacent String parameters, and personalLatestScore and scoreLevel
   * are adjacent Integer ones, so swapping either pair compiles and silently misassigns the
   * values.
   */
  public NoteDrillVo(Long id, String title, String directions, Long sectionId, Integer personalLatestScore, Integer scoreLevel, String url) {
    this.id = id;
    this.title = title;
    this.directions = directions;
    this.sectionId = sectionId;
    this.personalLatestScore = personalLatestScore;
    this.scoreLevel = scoreLevel;
    this.url = url;
  }

  /**
   * id
   * @return id
  **/
  @ApiModelProperty(value = "id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 题目标题
   * @return title
  **/
  @ApiModelProperty(value = "题目标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 题目指令
   * @return directions
  **/
  @ApiModelProperty(value = "题目指令")
  public String getDirections() {
    return directions;
  }

  public void setDirections(String directions) {
    this.directions = directions;
  }

  /**
   * section id
   * @return sectionId
  **/
  @ApiModelProperty(value = "section id")
  public Long getSectionId() {
    return sectionId;
  }

  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * 最近一次答题分数
   * @return personalLatestScore
  **/
  @ApiModelProperty(value = "最近一次答题分数")
  public Integer getPersonalLatestScore() {
    return personalLatestScore;
  }

  public void setPersonalLatestScore(Integer personalLatestScore) {
    this.personalLatestScore = personalLatestScore;
  }

  /**
   * 0 未做，1红色，2黄色，3绿色
   * @return scoreLevel
  **/
  @ApiModelProperty(value = "0 未做，1红色，2黄色，3绿色")
  public Integer getScoreLevel() {
    return scoreLevel;
  }

  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

  /**
   * 页面地址
   * @return url
  **/
  @ApiModelProperty(value = "页面地址")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString()  {
    // Lists the seven fields in declaration order, printing null for any unset one.
    StringBuilder sb = new StringBuilder();
    sb.append("class NoteDrillVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  directions: ").append(directions).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  url: ").append(url).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
