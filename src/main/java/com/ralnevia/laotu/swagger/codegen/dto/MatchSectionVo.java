/*
 * Holds one section of a lesson with its identifiers, scoring fields, display flags and a list of
 * MatchDrillVo items, exchanged as JSON through Gson and described to Swagger by the annotations.
 * Every field is a nullable boxed value. It stays null until Gson fills it from a matching key,
 * the full constructor sets it, or a setter assigns it. Nothing here checks ranges or codes, or
 * keeps fields consistent with each other. The accessors only read and write fields, and toString
 * lists every field on its own line.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class MatchSectionVo implements Serializable {

  /**
   * Each SerializedName value fixes the JSON key, so a Java field can be renamed only while its
   * annotation keeps the old key.
   */
  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("serialName")
  private String serialName = null;

  @SerializedName("directions")
  private String directions = null;

  @SerializedName("lessonId")
  private Long lessonId = null;

  @SerializedName("courseId")
  private Long courseId = null;

  /**
   * targetPoint and userPoint are independent; nothing here compares them or derives finished from
   * them, so userPoint 80, targetPoint 100 and finished true can arrive together exactly as sent.
   */
  @SerializedName("targetPoint")
  private Integer targetPoint = null;

  @SerializedName("userPoint")
  private Integer userPoint = null;

  /**
   * Boxed, so a missing key leaves null, which differs from false; a caller writing if
   * (getFinished()) throws NullPointerException in that case.
   */
  @SerializedName("finished")
  private Boolean finished = null;

  /**
   * Kept as the raw integer code with no range check; items stays typed as MatchDrillVo whatever
   * code arrives.
   */
  @SerializedName("drillType")
  private Integer drillType = null;

  /**
   * A missing items key leaves null, while "items": [] gives an empty list, so callers must test
   * for null before iterating.
   */
  @SerializedName("items")
  private List<MatchDrillVo> items = null;

  /**
   * Any integer is accepted; a value other than the two documented codes passes through unchanged.
   */
  @SerializedName("answerSheetLayout")
  private Integer answerSheetLayout = null;

  @SerializedName("displayScore")
  private Boolean displayScore = null;

  /**
   * Gson creates instances through this no-arg constructor before filling fields, so every field
   * starts at its null initializer.
   */
  public MatchSectionVo() {
  }

  /**
   * Assigns the arguments in declaration order and stores the given list reference itself, so
   * later changes the caller makes to that list show through this object; passing all nulls gives
   * the same state as the no-arg constructor.
   */
  public MatchSectionVo(Long id, String name, String serialName, String directions, Long lessonId, Long courseId, Integer targetPoint, Integer userPoint, Boolean finished, Integer drillType, List<MatchDrillVo> items, Integer answerSheetLayout, Boolean displayScore) {
    this.id = id;
    this.name = name;
    this.serialName = serialName;
    this.directions = directions;
    this.lessonId = lessonId;
    this.courseId = courseId;
    this.targetPoint = targetPoint;
    this.userPoint = userPoint;
    this.finished = finished;
    this.drillType = drillType;
    this.items = items;
    this.answerSheetLayout = answerSheetLayout;
    this.displayScore = displayScore;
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
   * 目录英文名
   * @return name
  **/
  @ApiModelProperty(value = "目录英文名")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 目录编号名
   * @return serialName
  **/
  @ApiModelProperty(value = "目录编号名")
  public String getSerialName() {
    return serialName;
  }

  public void setSerialName(String serialName) {
    this.serialName = serialName;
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
   * lesson id
   * @return lessonId
  **/
  @ApiModelProperty(value = "lesson id")
  public Long getLessonId() {
    return lessonId;
  }

  public void setLessonId(Long lessonId) {
    this.lessonId = lessonId;
  }

  /**
   * 课程 id
   * @return courseId
  **/
  @ApiModelProperty(value = "课程 id")
  public Long getCourseId() {
    return courseId;
  }

  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  /**
   * section总分
   * @return targetPoint
  **/
  @ApiModelProperty(value = "section总分")
  public Integer getTargetPoint() {
    return targetPoint;
  }

  public void setTargetPoint(Integer targetPoint) {
    this.targetPoint = targetPoint;
  }

  /**
   * 获得本section积分
   * @return userPoint
  **/
  @ApiModelProperty(value = "获得本section积分")
  public Integer getUserPoint() {
    return userPoint;
  }

  public void setUserPoint(Integer userPoint) {
    this.userPoint = userPoint;
  }

  /**
   * 是否达标
   * @return finished
  **/
  @ApiModelProperty(value = "是否达标")
  public Boolean getFinished() {
    return finished;
  }

  public void setFinished(Boolean finished) {
    this.finished = finished;
  }

  /**
   * CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；
   * @return drillType
  **/
  @ApiModelProperty(value = "CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；")
  public Integer getDrillType() {
    return drillType;
  }

  public void setDrillType(Integer drillType) {
    this.drillType = drillType;
  }

  /**
   * 题目列表
   * @return items
  **/
  @ApiModelProperty(value = "题目列表")
  public List<MatchDrillVo> getItems() {
    // Returns the stored list itself, so adding or removing elements changes this section's items.
    return items;
  }

  public void setItems(List<MatchDrillVo> items) {
    // Stores the reference without copying; null is accepted and makes getItems return null.
    this.items = items;
  }

  /**
   * 1列表，2图标
   * @return answerSheetLayout
  **/
  @ApiModelProperty(value = "1列表，2图标")
  public Integer getAnswerSheetLayout() {
    return answerSheetLayout;
  }

  public void setAnswerSheetLayout(Integer answerSheetLayout) {
    this.answerSheetLayout = answerSheetLayout;
  }

  /**
   * 成绩是否显示具体分数，true显示分数，false仅显示已提交
   * @return displayScore
  **/
  @ApiModelProperty(value = "成绩是否显示具体分数，true显示分数，false仅显示已提交")
  public Boolean getDisplayScore() {
    return displayScore;
  }

  public void setDisplayScore(Boolean displayScore) {
    this.displayScore = displayScore;
  }

  @Override
  public String toString()  {
    // Appends the fields in declaration order, writing null for unset ones; items is rendered by
    // List.toString, which calls each MatchDrillVo's toString, so the output nests one block per
    // element and grows with the list.
    StringBuilder sb = new StringBuilder();
    sb.append("class MatchSectionVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  serialName: ").append(serialName).append("\n");
    sb.append("  directions: ").append(directions).append("\n");
    sb.append("  lessonId: ").append(lessonId).append("\n");
    sb.append("  courseId: ").append(courseId).append("\n");
    sb.append("  targetPoint: ").append(targetPoint).append("\n");
    sb.append("  userPoint: ").append(userPoint).append("\n");
    sb.append("  finished: ").append(finished).append("\n");
    sb.append("  drillType: ").append(drillType).append("\n");
    sb.append("  items: ").append(items).append("\n");
    sb.append("  answerSheetLayout: ").append(answerSheetLayout).append("\n");
    sb.append("  displayScore: ").append(displayScore).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
