/*
 * Carries one drill's combined speech-evaluation result between the service and its JSON clients.
 * Gson reads and writes each field under the key in its @SerializedName, and the Swagger
 * annotations describe the same fields in the API docs. Every field starts as null and changes
 * only through the all-arguments constructor or its setter, so a missing JSON key stays null
 * rather than becoming zero. The per-recording details sit in data as SoeVisualResultVo objects,
 * and toString descends into them, so one call prints the whole tree.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of this object works only if the list passed in as data is itself
 * serializable, because the field is typed as the List interface.
 */
@ApiModel(description = "")
public class SoeCompositeVisualResultVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  /**
   * A whole-number score for the drill, while each SoeVisualResultVo in data holds a Double score;
   * nothing in this class derives one from the other, so whoever builds the object fills both.
   */
  @SerializedName("score")
  private Integer score = null;

  /**
   * The field is a plain Integer and the setter accepts any value, including null, so only the
   * values listed on the getter carry meaning.
   */
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  @SerializedName("point")
  private Long point = null;

  @SerializedName("gmtCreate")
  private Date gmtCreate = null;

  @SerializedName("pronFluency")
  private Double pronFluency = null;

  @SerializedName("pronAccuracy")
  private Double pronAccuracy = null;

  @SerializedName("pronCompletion")
  private Double pronCompletion = null;

  @SerializedName("pronCorrect")
  private Double pronCorrect = null;

  @SerializedName("rankingPercent")
  private Integer rankingPercent = null;

  @SerializedName("data")
  private List<SoeVisualResultVo> data = null;

  public SoeCompositeVisualResultVo () {
    
  }

  /**
   * Assigns the arguments one-to-one in declaration order; the data list is stored by reference,
   * so later changes the caller makes to that list show up here.
   */
  public SoeCompositeVisualResultVo (Long id, Integer score, Integer scoreLevel, Long point, Date gmtCreate, Double pronFluency, Double pronAccuracy, Double pronCompletion, Double pronCorrect, Integer rankingPercent, List<SoeVisualResultVo> data) {
    this.id = id;
    this.score = score;
    this.scoreLevel = scoreLevel;
    this.point = point;
    this.gmtCreate = gmtCreate;
    this.pronFluency = pronFluency;
    this.pronAccuracy = pronAccuracy;
    this.pronCompletion = pronCompletion;
    this.pronCorrect = pronCorrect;
    this.rankingPercent = rankingPercent;
    this.data = data;
  }

  
  /**
   * drill id
   * @return id
  **/
  @ApiModelProperty("drill id")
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
  @ApiModelProperty("成绩")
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
  @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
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
  @ApiModelProperty("积分")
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
  @ApiModelProperty("创建时间")
  public Date getGmtCreate() {
    return gmtCreate;
  }

  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate;
  }

  
  /**
   * 发音流利度，取值范围[0, 1]，当为词模式时，取值无意义；
   * @return pronFluency
  **/
  @ApiModelProperty("发音流利度，取值范围[0, 1]，当为词模式时，取值无意义；")
  public Double getPronFluency() {
    return pronFluency;
  }

  public void setPronFluency(Double pronFluency) {
    this.pronFluency = pronFluency;
  }

  
  /**
   * 发音精准度，取值范围[-1, 100]，当取-1时指完全不匹配，当为句子模式时，是所有已识别单词准确度的加权平均值
   * @return pronAccuracy
  **/
  @ApiModelProperty("发音精准度，取值范围[-1, 100]，当取-1时指完全不匹配，当为句子模式时，是所有已识别单词准确度的加权平均值")
  public Double getPronAccuracy() {
    return pronAccuracy;
  }

  public void setPronAccuracy(Double pronAccuracy) {
    this.pronAccuracy = pronAccuracy;
  }

  
  /**
   * 发音完整度，取值范围[0, 1]，当为词模式时，取值无意义；
   * @return pronCompletion
  **/
  @ApiModelProperty("发音完整度，取值范围[0, 1]，当为词模式时，取值无意义；")
  public Double getPronCompletion() {
    return pronCompletion;
  }

  public void setPronCompletion(Double pronCompletion) {
    this.pronCompletion = pronCompletion;
  }

  
  /**
   * 航空单词字母发音正确率
   * @return pronCorrect
  **/
  @ApiModelProperty("航空单词字母发音正确率")
  public Double getPronCorrect() {
    return pronCorrect;
  }

  public void setPronCorrect(Double pronCorrect) {
    this.pronCorrect = pronCorrect;
  }

  
  /**
   * 排名百分数
   * @return rankingPercent
  **/
  @ApiModelProperty("排名百分数")
  public Integer getRankingPercent() {
    return rankingPercent;
  }

  public void setRankingPercent(Integer rankingPercent) {
    this.rankingPercent = rankingPercent;
  }

  
  /**
   * Get data
   * @return data
  **/
  @ApiModelProperty("")
  public List<SoeVisualResultVo> getData() {
    // Returns the stored list itself rather than a copy, so a caller that edits it changes this
    // object's data.
    return data;
  }

  public void setData(List<SoeVisualResultVo> data) {
    this.data = data;
  }


  @Override
  public String toString()  {
    // Builds a multi-line dump with one line per field, and null fields print as the word null.
    // data is printed through the list's own toString, which calls SoeVisualResultVo.toString for
    // each element. For example, if data is an ArrayList holding one empty SoeVisualResultVo, the
    // data line reads "  data: [class SoeVisualResultVo {", followed by that object's nine field
    // lines.
    return "class SoeCompositeVisualResultVo {\n" +
             "  id: " + id + "\n" +
             "  score: " + score + "\n" +
             "  scoreLevel: " + scoreLevel + "\n" +
             "  point: " + point + "\n" +
             "  gmtCreate: " + gmtCreate + "\n" +
             "  pronFluency: " + pronFluency + "\n" +
             "  pronAccuracy: " + pronAccuracy + "\n" +
             "  pronCompletion: " + pronCompletion + "\n" +
             "  pronCorrect: " + pronCorrect + "\n" +
             "  rankingPercent: " + rankingPercent + "\n" +
             "  data: " + data + "\n" +
             "}\n";
  }
}
