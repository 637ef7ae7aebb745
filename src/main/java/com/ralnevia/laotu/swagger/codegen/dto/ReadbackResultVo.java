/*
 * Reports the outcome of one read-back attempt: the drill id, a numeric score with its colour
 * level, a point value, the creation time and a nested SoeVisualResultVo. Each field is bound to a
 * JSON key by Gson's @SerializedName. The class only stores values: getters return the held
 * references and setters replace them.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class ReadbackResultVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("score")
  private Integer score = null;

  /**
   * As in the drill class, the level codes 0 to 3 are documented but not enforced, and nothing
   * here computes the level from the score.
   */
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  @SerializedName("point")
  private Long point = null;

  /**
   * java.util.Date is mutable and the getter returns the stored instance, so calling setTime on
   * the returned value also changes this object's gmtCreate.
   */
  @SerializedName("gmtCreate")
  private Date gmtCreate = null;

  @SerializedName("data")
  private SoeVisualResultVo data = null;

  public ReadbackResultVo() {}

  public ReadbackResultVo(
    Long id,
    Integer score,
    Integer scoreLevel,
    Long point,
    Date gmtCreate,
    SoeVisualResultVo data) {
    this.id = id;
    this.score = score;
    this.scoreLevel = scoreLevel;
    this.point = point;
    this.gmtCreate = gmtCreate;
    this.data = data;
  }

  /**
   * drill id
   * @return id
   */
  @ApiModelProperty(value = "drill id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 成绩
   * @return score
   */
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
   */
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
   */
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
   */
  @ApiModelProperty(value = "创建时间")
  public Date getGmtCreate() {
    return gmtCreate;
  }

  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate;
  }

  /**
   * Soe可视化评分结果
   * @return data
   */
  @ApiModelProperty(value = "Soe可视化评分结果")
  public SoeVisualResultVo getData() {
    return data;
  }

  public void setData(SoeVisualResultVo data) {
    this.data = data;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReadbackResultVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  score: ").append(score).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  point: ").append(point).append("\n");
    // Date.toString formats in the JVM's default time zone, so the same instant can print
    // differently on machines set to different zones.
    sb.append("  gmtCreate: ").append(gmtCreate).append("\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
