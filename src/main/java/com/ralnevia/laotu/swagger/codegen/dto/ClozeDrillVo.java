/*
 * Presents one cloze drill to the client: its id, title, directions, owning section, the user's
 * latest score with its colour level, a cover image URL, the passage text and the list of
 * sub-questions. Each ClozeQuestionVo in questionList carries an id and its options. Gson maps
 * every field by its @SerializedName key, and Swagger documents each getter through
 * @ApiModelProperty. All fields start null, so a missing JSON key can be told apart from a zero or
 * empty value.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ClozeDrillVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("directions")
  private String directions = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  /**
   * An Integer rather than an int, so the score can be absent (null) instead of being forced to
   * zero.
   */
  @SerializedName("personalLatestScore")
  private Integer personalLatestScore = null;

  /**
   * Stored separately from personalLatestScore, and this class never derives one from the other,
   * so whatever fills the object must keep the two consistent.
   */
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  @SerializedName("thumbUrl")
  private String thumbUrl = null;

  @SerializedName("text")
  private String text = null;

  /**
   * Null until it is set, and setQuestionList and getQuestionList store and return the same list
   * reference.
   */
  @SerializedName("questionList")
  private List<ClozeQuestionVo> questionList = null;

  public ClozeDrillVo() {
  }

  /**
   * Takes nine arguments in field order. Title and directions, and thumbUrl and text, are adjacent
   * String pairs, so a swapped argument still compiles; check the order carefully.
   */
  public ClozeDrillVo(Long id, String title, String directions, Long sectionId, Integer personalLatestScore, Integer scoreLevel, String thumbUrl, String text, List<ClozeQuestionVo> questionList) {
    this.id = id;
    this.title = title;
    this.directions = directions;
    this.sectionId = sectionId;
    this.personalLatestScore = personalLatestScore;
    this.scoreLevel = scoreLevel;
    this.thumbUrl = thumbUrl;
    this.text = text;
    this.questionList = questionList;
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
   * 封面图片地址
   * @return thumbUrl
  **/
  @ApiModelProperty(value = "封面图片地址")
  public String getThumbUrl() {
    return thumbUrl;
  }

  public void setThumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
  }

  /**
   * 内容
   * @return text
  **/
  @ApiModelProperty(value = "内容")
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * 小题列表
   * @return questionList
  **/
  @ApiModelProperty(value = "小题列表")
  public List<ClozeQuestionVo> getQuestionList() {
    return questionList;
  }

  public void setQuestionList(List<ClozeQuestionVo> questionList) {
    this.questionList = questionList;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClozeDrillVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  directions: ").append(directions).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
    sb.append("  text: ").append(text).append("\n");
    // Each question prints through ClozeQuestionVo.toString, which also prints its option list, so
    // the output grows with the number of questions and options.
    sb.append("  questionList: ").append(questionList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
