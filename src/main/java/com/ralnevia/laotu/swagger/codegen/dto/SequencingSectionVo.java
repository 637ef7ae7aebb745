/*
 * Represents a whole sequencing section sent to the client. It holds the section's labels and ids,
 * its point totals, completion flag, drill-type code, layout code and a displayScore switch. It
 * also holds the list of SequencingDrillVo beans that make up the section's drills. Its fields
 * overlap SectionVo, but it adds courseId, items and displayScore and has no sortKey. Gson maps
 * each field to its @SerializedName key, and Swagger reads the getter annotations. Every field
 * starts null, so an absent key stays null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SequencingSectionVo implements Serializable{
  
  
  @SerializedName("id")
  private Long id = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("serialName")
  private String serialName = null;
  @SerializedName("directions")
  private String directions = null;
  /**
   * lessonId and courseId are both Long and sit side by side in the constructor. Passing them in
   * swapped order compiles and goes unnoticed.
   */
  @SerializedName("lessonId")
  private Long lessonId = null;
  @SerializedName("courseId")
  private Long courseId = null;
  /**
   * targetPoint and userPoint are not compared here, and finished is not derived from them. The
   * code that fills the bean decides all three.
   */
  @SerializedName("targetPoint")
  private Long targetPoint = null;
  @SerializedName("userPoint")
  private Long userPoint = null;
  @SerializedName("finished")
  private Boolean finished = null;
  @SerializedName("drillType")
  private Integer drillType = null;
  /**
   * Holds the section's drills as SequencingDrillVo beans in list order, and Gson builds each
   * element from its own JSON object. The list is kept by reference. A null list (key absent) is a
   * different state from an empty one.
   */
  @SerializedName("items")
  private List<SequencingDrillVo> items = null;
  @SerializedName("answerSheetLayout")
  private Integer answerSheetLayout = null;
  /**
   * displayScore may be null. Unboxing it, as in if (getDisplayScore()), throws
   * NullPointerException when the key was absent, so a caller has to handle null explicitly.
   */
  @SerializedName("displayScore")
  private Boolean displayScore = null;

  public SequencingSectionVo() {}

  /**
   * Thirteen arguments are assigned by position in the order listed. Runs of the same type let a
   * misordered call compile and silently fill the wrong fields: three Strings (name, serialName,
   * directions), then four Longs (lessonId, courseId, targetPoint, userPoint).
   */
  public SequencingSectionVo(
	Long id,
	String name,
	String serialName,
	String directions,
  Long lessonId,
  Long courseId,
	Long targetPoint,
	Long userPoint,
	Boolean finished,
	Integer drillType,
	List<SequencingDrillVo> items,
	Integer answerSheetLayout,
	Boolean displayScore
) {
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
   **/
  @ApiModelProperty("id")
  public Long getId() {
    return this.id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 目录英文名
   **/
  @ApiModelProperty("目录英文名")
  public String getName() {
    return this.name;
  }
  public void setName(String name) {
    this.name = name;
  }

  /**
   * 目录编号名
   **/
  @ApiModelProperty("目录编号名")
  public String getSerialName() {
    return this.serialName;
  }
  public void setSerialName(String serialName) {
    this.serialName = serialName;
  }

  /**
   * 题目指令
   **/
  @ApiModelProperty("题目指令")
  public String getDirections() {
    return this.directions;
  }
  public void setDirections(String directions) {
    this.directions = directions;
  }

  /**
   * lesson id
   **/
  @ApiModelProperty("lesson id")
  public Long getLessonId() {
    return this.lessonId;
  }
  public void setLessonId(Long lessonId) {
    this.lessonId = lessonId;
  }

  /**
   * 课程 id
   **/
  @ApiModelProperty("课程 id")
  public Long getCourseId() {
    return this.courseId;
  }
  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  /**
   * section总分
   **/
  @ApiModelProperty("section总分")
  public Long getTargetPoint() {
    return this.targetPoint;
  }
  public void setTargetPoint(Long targetPoint) {
    this.targetPoint = targetPoint;
  }

  /**
   * 获得本section积分
   **/
  @ApiModelProperty("获得本section积分")
  public Long getUserPoint() {
    return this.userPoint;
  }
  public void setUserPoint(Long userPoint) {
    this.userPoint = userPoint;
  }

  /**
   * 是否达标
   **/
  @ApiModelProperty("是否达标")
  public Boolean getFinished() {
    return this.finished;
  }
  public void setFinished(Boolean finished) {
    this.finished = finished;
  }

  /**
   * CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；
   **/
  @ApiModelProperty("CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；")
  public Integer getDrillType() {
    return this.drillType;
  }
  public void setDrillType(Integer drillType) {
    this.drillType = drillType;
  }

  /**
   * 题列表
   **/
  @ApiModelProperty("题列表")
  public List<SequencingDrillVo> getItems() {
    return this.items;
  }
  public void setItems(List<SequencingDrillVo> items) {
    this.items = items;
  }

  /**
   * 1列表，2图标
   **/
  @ApiModelProperty("1列表，2图标")
  public Integer getAnswerSheetLayout() {
    return this.answerSheetLayout;
  }
  public void setAnswerSheetLayout(Integer answerSheetLayout) {
    this.answerSheetLayout = answerSheetLayout;
  }

  /**
   * 成绩是否显示具体分数，true显示分数，false仅显示已提交
   **/
  @ApiModelProperty("成绩是否显示具体分数，true显示分数，false仅显示已提交")
  public Boolean getDisplayScore() {
    return this.displayScore;
  }
  public void setDisplayScore(Boolean displayScore) {
    this.displayScore = displayScore;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SequencingSectionVo {\n");

    sb.append("  id: ").append(this.id).append("\n");
    sb.append("  name: ").append(this.name).append("\n");
    sb.append("  serialName: ").append(this.serialName).append("\n");
    sb.append("  directions: ").append(this.directions).append("\n");
    sb.append("  lessonId: ").append(this.lessonId).append("\n");
    sb.append("  courseId: ").append(this.courseId).append("\n");
    sb.append("  targetPoint: ").append(this.targetPoint).append("\n");
    sb.append("  userPoint: ").append(this.userPoint).append("\n");
    sb.append("  finished: ").append(this.finished).append("\n");
    sb.append("  drillType: ").append(this.drillType).append("\n");
    // items prints through List.toString, which calls each SequencingDrillVo.toString. A section
    // with two drills therefore embeds two multi-line "class SequencingDrillVo {" blocks inside
    // the brackets on this one "items:" line.
    sb.append("  items: ").append(this.items).append("\n");
    sb.append("  answerSheetLayout: ").append(this.answerSheetLayout).append("\n");
    sb.append("  displayScore: ").append(this.displayScore).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
