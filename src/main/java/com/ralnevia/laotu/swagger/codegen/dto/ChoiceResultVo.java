/*
 * Describes the scored result of one choice drill item: the record id, the score and its colour
 * level, the points earned, the creation time, and a single ChoiceResultDataVo holding the
 * answers. Gson reads and writes each field under its @SerializedName key. Every field starts
 * null, so a key missing from the JSON leaves the value unset rather than zero. The constructor
 * with arguments only assigns, so a result can be built in one call or filled through the setters.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class ChoiceResultVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("score")
  private Integer score = null;

  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  @SerializedName("point")
  private Long point = null;

  @SerializedName("gmtCreate")
  private Date gmtCreate = null;

  /**
   * A single object, not a list: a choice drill item has one question.
   */
  @SerializedName("data")
  private ChoiceResultDataVo data = null;

  public ChoiceResultVo() {
  }

  /**
   * Arguments go to the fields in declared order with no validation, so a null score or an
   * undocumented scoreLevel value is kept as given.
   */
  public ChoiceResultVo(Long id, Integer score, Integer scoreLevel, Long point, Date gmtCreate, ChoiceResultDataVo data) {
    this.id = id;
    this.score = score;
    this.scoreLevel = scoreLevel;
    this.point = point;
    this.gmtCreate = gmtCreate;
    this.data = data;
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
   * 成绩
   * @return score
  **/
  @ApiModelProperty(value = "成绩")
  public Integer getScore() {
    return score;
  }

  public void setScore(Integer score) {
    this.score = score;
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
   * 积分
   * @return point
  **/
  @ApiModelProperty(value = "积分")
  public Long getPoint() {
    return point;
  }

  public void setPoint(Long point) {
    this.point = point;
  }

  /**
   * 创建时间
   * @return gmtCreate
  **/
  @ApiModelProperty(value = "创建时间")
  public Date getGmtCreate() {
    // Returns the stored Date object itself, so changing the returned Date also changes this
    // result.
    return gmtCreate;
  }

  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate;
  }

  /**
   * 答题结果
   * @return data
  **/
  @ApiModelProperty(value = "答题结果")
  public ChoiceResultDataVo getData() {
    return data;
  }

  public void setData(ChoiceResultDataVo data) {
    this.data = data;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChoiceResultVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  score: ").append(score).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  point: ").append(point).append("\n");
    sb.append("  gmtCreate: ").append(gmtCreate).append("\n");
    // Calls ChoiceResultDataVo.toString, so the nested block appears with its own braces and line
    // breaks inside this one, or as null when data is unset.
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
