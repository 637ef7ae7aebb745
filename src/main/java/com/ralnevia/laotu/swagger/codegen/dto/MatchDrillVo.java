/*
 * Holds one drill for display as a Gson-mapped bean. It has an id, title, directions, the owning
 * section, the user's latest score and its level code, an attached reading text, and two String
 * lists of definitions and terms. The two lists are independent fields, and nothing here checks
 * that they are the same length or links an entry in one to an entry in the other.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class MatchDrillVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("directions")
  private String directions = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  /**
   * personalLatestScore and scoreLevel are separate Integers; this class does not work out the
   * level from the score, so the two can disagree, and either can be null.
   */
  @SerializedName("personalLatestScore")
  private Integer personalLatestScore = null;

  /**
   * Level codes are listed on the getter; any other integer is stored unchanged.
   */
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  /**
   * A nested ReadingText object that Gson maps under the key readingText; null means none was
   * sent.
   */
  @SerializedName("readingText")
  private ReadingText readingText = null;

  /**
   * definition and terms are stored by reference, so the constructor and setters keep the caller's
   * lists, and edits made through getDefinition or getTerms change this object.
   */
  @SerializedName("definition")
  private List<String> definition = null;

  @SerializedName("terms")
  private List<String> terms = null;

  public MatchDrillVo() {
  }

  /**
   * Nine positional arguments; id and sectionId are both Long, and personalLatestScore and
   * scoreLevel are both Integer, so swapping either pair compiles and stores the wrong values.
   */
  public MatchDrillVo(Long id, String title, String directions, Long sectionId, Integer personalLatestScore, Integer scoreLevel, ReadingText readingText, List<String> definition, List<String> terms) {
    this.id = id;
    this.title = title;
    this.directions = directions;
    this.sectionId = sectionId;
    this.personalLatestScore = personalLatestScore;
    this.scoreLevel = scoreLevel;
    this.readingText = readingText;
    this.definition = definition;
    this.terms = terms;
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
   * 阅读材料
   * @return readingText
  **/
  @ApiModelProperty(value = "阅读材料")
  public ReadingText getReadingText() {
    return readingText;
  }

  public void setReadingText(ReadingText readingText) {
    this.readingText = readingText;
  }

  /**
   * 释义列表
   * @return definition
  **/
  @ApiModelProperty(value = "释义列表")
  public List<String> getDefinition() {
    return definition;
  }

  public void setDefinition(List<String> definition) {
    this.definition = definition;
  }

  /**
   * 词条列表
   * @return terms
  **/
  @ApiModelProperty(value = "词条列表")
  public List<String> getTerms() {
    return terms;
  }

  public void setTerms(List<String> terms) {
    this.terms = terms;
  }

  /**
   * readingText prints through its own toString and the two lists through List.toString, for
   * example [x, y].
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MatchDrillVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  directions: ").append(directions).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  readingText: ").append(readingText).append("\n");
    sb.append("  definition: ").append(definition).append("\n");
    sb.append("  terms: ").append(terms).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
