/*
 * Wraps a whole substitution section for one user: its names, directions, and lesson and course
 * ids, plus its point target and the user's points. It also holds a finished flag, a drill type
 * code, the SubstitutionDrillVo questions and two display settings. Gson maps each field by its
 * SerializedName key, and Swagger reads the labels on the getters. The object keeps whatever it is
 * given, so finished is not checked against the points and items are not checked against
 * drillType.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 替换型题型返回数据
 **/
@ApiModel(description = "")
public class SubstitutionSectionVo  implements Serializable {
  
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
   * targetPoint and userPoint are separate Long values, and finished is a stored flag rather than
   * a value computed from them. A caller that sets points must also set finished itself.
   */
  @SerializedName("targetPoint")
  private Long targetPoint = null;
  @SerializedName("userPoint")
  private Long userPoint = null;
  /**
   * Boolean rather than boolean, so finished and displayScore can be null when the JSON lacks
   * them, and testing a null Boolean in an if unboxes it and throws NullPointerException.
   */
  @SerializedName("finished")
  private Boolean finished = null;
  @SerializedName("drillType")
  private Integer drillType = null;
  @SerializedName("items")
  private List<SubstitutionDrillVo> items = null;
  @SerializedName("answerSheetLayout")
  private Integer answerSheetLayout = null;
  @SerializedName("displayScore")
  private Boolean displayScore = null;

  public SubstitutionSectionVo() {
  }

  /**
   * Thirteen arguments in field order, with lessonId, courseId, targetPoint and userPoint all Long
   * in a row, so argument order must be matched by hand.
   */
  public SubstitutionSectionVo(Long id, String name, String serialName, String directions, Long lessonId, Long courseId, Long targetPoint, Long userPoint, Boolean finished, Integer drillType, List<SubstitutionDrillVo> items, Integer answerSheetLayout, Boolean displayScore) {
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

  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @ApiModelProperty("目录英文名")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @ApiModelProperty("目录编号名")
  public String getSerialName() {
    return serialName;
  }

  public void setSerialName(String serialName) {
    this.serialName = serialName;
  }

  @ApiModelProperty("题目指令")
  public String getDirections() {
    return directions;
  }

  public void setDirections(String directions) {
    this.directions = directions;
  }

  @ApiModelProperty("lesson id")
  public Long getLessonId() {
    return lessonId;
  }

  public void setLessonId(Long lessonId) {
    this.lessonId = lessonId;
  }

  @ApiModelProperty("课程 id")
  public Long getCourseId() {
    return courseId;
  }

  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  @ApiModelProperty("section总分")
  public Long getTargetPoint() {
    return targetPoint;
  }

  public void setTargetPoint(Long targetPoint) {
    this.targetPoint = targetPoint;
  }

  @ApiModelProperty("获得本section积分")
  public Long getUserPoint() {
    return userPoint;
  }

  public void setUserPoint(Long userPoint) {
    this.userPoint = userPoint;
  }

  @ApiModelProperty("是否达标")
  public Boolean getFinished() {
    return finished;
  }

  public void setFinished(Boolean finished) {
    this.finished = finished;
  }

  /**
   * The label lists numeric codes, such as 11 for a substitution drill. The setter stores any
   * Integer, including values outside 1 to 17, without comparing it to what items contains.
   */
  @ApiModelProperty("CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；")
  public Integer getDrillType() {
    return drillType;
  }

  public void setDrillType(Integer drillType) {
    this.drillType = drillType;
  }

  @ApiModelProperty("题目列表")
  public List<SubstitutionDrillVo> getItems() {
    return items;
  }

  public void setItems(List<SubstitutionDrillVo> items) {
    this.items = items;
  }

  /**
   * answerSheetLayout and displayScore are stored settings with no effect inside this class, and
   * values other than the two layout codes in the label are kept as given.
   */
  @ApiModelProperty("1列表，2图标")
  public Integer getAnswerSheetLayout() {
    return answerSheetLayout;
  }

  public void setAnswerSheetLayout(Integer answerSheetLayout) {
    this.answerSheetLayout = answerSheetLayout;
  }

  @ApiModelProperty("成绩是否显示具体分数，true显示分数，false仅显示已提交")
  public Boolean getDisplayScore() {
    return displayScore;
  }

  public void setDisplayScore(Boolean displayScore) {
    this.displayScore = displayScore;
  }


  /**
   * Lists all thirteen fields in declaration order. For a standard list, items prints each
   * SubstitutionDrillVo through its own multi-line toString, so the output nests.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubstitutionSectionVo {\n");
           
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
