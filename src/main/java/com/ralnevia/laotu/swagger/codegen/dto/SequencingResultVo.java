/*
 * Reports the outcome of grading one sequencing drill: score, colour level, points earned,
 * creation time and a nested data object. Gson maps each field to its @SerializedName key, and
 * Swagger documents the getters. Every field starts null until the constructor or a setter fills
 * it.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class SequencingResultVo implements Serializable{
  
  
  @SerializedName("id")
  private Long id = null;
  @SerializedName("score")
  private Integer score = null;
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;
  @SerializedName("point")
  private Long point = null;
  /**
   * gmtCreate is a java.util.Date held by reference, and the getter returns that same object. A
   * caller that mutates it changes this bean. How Gson writes it to JSON depends on how the Gson
   * instance is configured, not on this class.
   */
  @SerializedName("gmtCreate")
  private Date gmtCreate = null;
  @SerializedName("data")
  private SequencingResultDataVo data = null;

  public SequencingResultVo() {}

  public SequencingResultVo(
	Long id,
	Integer score,
	Integer scoreLevel,
	Long point,
	Date gmtCreate,
	SequencingResultDataVo data
) {
    this.id = id;
    this.score = score;
    this.scoreLevel = scoreLevel;
    this.point = point;
    this.gmtCreate = gmtCreate;
    this.data = data;
  }

  /**
   * drill id
   **/
  @ApiModelProperty("drill id")
  public Long getId() {
    return this.id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 成绩
   **/
  @ApiModelProperty("成绩")
  public Integer getScore() {
    return this.score;
  }
  public void setScore(Integer score) {
    this.score = score;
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

  /**
   * 积分
   **/
  @ApiModelProperty("积分")
  public Long getPoint() {
    return this.point;
  }
  public void setPoint(Long point) {
    this.point = point;
  }

  /**
   * 创建时间
   **/
  @ApiModelProperty("创建时间")
  public Date getGmtCreate() {
    return this.gmtCreate;
  }
  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate;
  }

  @ApiModelProperty("")
  public SequencingResultDataVo getData() {
    return this.data;
  }
  public void setData(SequencingResultDataVo data) {
    this.data = data;
  }


  @Override
  public String toString()  {
    // The nested data field prints through its own toString, and gmtCreate through Date.toString.
    // Date.toString uses the JVM's default time zone, so the same bean can print differently on
    // hosts set to different zones.
    StringBuilder sb = new StringBuilder();
    sb.append("class SequencingResultVo {\n");

    sb.append("  id: ").append(this.id).append("\n");
    sb.append("  score: ").append(this.score).append("\n");
    sb.append("  scoreLevel: ").append(this.scoreLevel).append("\n");
    sb.append("  point: ").append(this.point).append("\n");
    sb.append("  gmtCreate: ").append(this.gmtCreate).append("\n");
    sb.append("  data: ").append(this.data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
