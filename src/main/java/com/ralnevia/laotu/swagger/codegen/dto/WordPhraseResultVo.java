/*
 * Holds the outcome of one word or phrase drill attempt: the drill id, the score, the colour
 * level, the points earned, the creation time and a nested SoeVisualResultVo. Gson maps the JSON
 * keys to fields, every field starts as null, and the constructor and setters assign without
 * checks.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class WordPhraseResultVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  /**
   * This is an Integer, so fractional scores do not fit here, unlike the Double score in
   * UserIcaoExamResultVo.
   */
  @SerializedName("score")
  private Integer score = null;

  /**
   * This is stored separately from score, and this class does not derive the level from the score,
   * so the two must be set together.
   */
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  /**
   * This is a Long, wider than the Integer used for score.
   */
  @SerializedName("point")
  private Long point = null;

  /**
   * java.util.Date is mutable and the setter keeps the given instance, so changing that Date
   * afterwards also changes this bean.
   */
  @SerializedName("gmtCreate")
  private Date gmtCreate = null;

  @SerializedName("data")
  private SoeVisualResultVo data = null;

  public WordPhraseResultVo() {}

  public WordPhraseResultVo(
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
   *
   * @return id
   */
  @ApiModelProperty("drill id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 成绩
   *
   * @return score
   */
  @ApiModelProperty("成绩")
  public Integer getScore() {
    return score;
  }

  public void setScore(Integer score) {
    this.score = score;
  }

  /**
   * 0 未做，1红色，2黄色，3绿色
   *
   * @return scoreLevel
   */
  @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
  public Integer getScoreLevel() {
    return scoreLevel;
  }

  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

  /**
   * 积分
   *
   * @return point
   */
  @ApiModelProperty("积分")
  public Long getPoint() {
    return point;
  }

  public void setPoint(Long point) {
    this.point = point;
  }

  /**
   * 创建时间
   *
   * @return gmtCreate
   */
  @ApiModelProperty("创建时间")
  public Date getGmtCreate() {
    return gmtCreate;
  }

  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate;
  }

  /**
   * Soe可视化评分结果
   *
   * @return data
   */
  @ApiModelProperty("Soe可视化评分结果")
  public SoeVisualResultVo getData() {
    return data;
  }

  public void setData(SoeVisualResultVo data) {
    this.data = data;
  }

  @Override
  public String toString() {
    // gmtCreate prints through Date.toString, which uses the JVM's default time zone, and the
    // nested result prints through its own toString.
    return "class WordPhraseResultVo {\n"
        + "  id: "
        + id
        + "\n"
        + "  score: "
        + score
        + "\n"
        + "  scoreLevel: "
        + scoreLevel
        + "\n"
        + "  point: "
        + point
        + "\n"
        + "  gmtCreate: "
        + gmtCreate
        + "\n"
        + "  data: "
        + data
        + "\n"
        + "}\n";
  }
}
