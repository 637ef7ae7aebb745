/*
 * Describes one section of a lesson: where it sits (lesson and course ids, name, serial name), how
 * far the user has got (userPoint, targetPoint, finished), how the answer sheet and scores are
 * shown, and the TranslationDrillVo questions it holds. Gson maps the nested questions through the
 * items list in the same pass, and toString prints each question's own multi-line dump inside the
 * section's. All thirteen fields are plain values with no validation, and nothing here keeps the
 * progress fields consistent with one another.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also serializes items, so the list implementation and its
 * elements must be Serializable. TranslationDrillVo is.
 */
@ApiModel(description = "")
public class TranslationSectionVo implements Serializable {
  
	
  /**
   * id
   **/
  
  @SerializedName("id")
  private Long id = null;
  
	
  /**
   * 目录英文名
   **/
  
  @SerializedName("name")
  private String name = null;
  
	
  /**
   * 目录编号名
   **/
  
  @SerializedName("serialName")
  private String serialName = null;
  
	
  /**
   * 题目指令
   **/
  
  @SerializedName("directions")
  private String directions = null;
  
	
  /**
   * lesson id
   **/
  
  @SerializedName("lessonId")
  private Long lessonId = null;
  
	
  /**
   * 课程 id
   **/
  
  @SerializedName("courseId")
  private Long courseId = null;
  
	
  /**
   * section总分
   **/
  
  @SerializedName("targetPoint")
  private Long targetPoint = null;
  
	
  /**
   * 获得本section积分
   **/
  
  @SerializedName("userPoint")
  private Long userPoint = null;
  
	
  /**
   * 是否达标
   **/
  
  @SerializedName("finished")
  private Boolean finished = null;
  
	
  /**
   * CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；
   **/
  
  @SerializedName("drillType")
  private Integer drillType = null;
  
	
  /**
   * 题目列表
   **/
  
  @SerializedName("items")
  private List<TranslationDrillVo> items = null;
  
	
  /**
   * 1列表，2图标
   **/
  
  @SerializedName("answerSheetLayout")
  private Integer answerSheetLayout = null;
  
	
  /**
   * 成绩是否显示具体分数，true显示分数，false仅显示已提交
   **/
  
  @SerializedName("displayScore")
  private Boolean displayScore = null;
  
  
  /**
   * Gson builds instances through this constructor, so every key missing from the JSON stays null,
   * items included.
   */
  public TranslationSectionVo() {}
  
  /**
   * lessonId, courseId, targetPoint and userPoint are four adjacent Long parameters, and name,
   * serialName and directions are three adjacent Strings, so misordering them compiles silently.
   * items is stored by reference.
   */
  public TranslationSectionVo(Long id, String name, String serialName, String directions, Long lessonId, Long courseId, Long targetPoint, Long userPoint, Boolean finished, Integer drillType, List<TranslationDrillVo> items, Integer answerSheetLayout, Boolean displayScore) {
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
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  
  /**
   * 目录英文名
   **/
   @ApiModelProperty("目录英文名") 
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  
  /**
   * 目录编号名
   **/
   @ApiModelProperty("目录编号名") 
  public String getSerialName() {
    return serialName;
  }
  public void setSerialName(String serialName) {
    this.serialName = serialName;
  }

  
  /**
   * 题目指令
   **/
   @ApiModelProperty("题目指令") 
  public String getDirections() {
    return directions;
  }
  public void setDirections(String directions) {
    this.directions = directions;
  }

  
  /**
   * lesson id
   **/
   @ApiModelProperty("lesson id") 
  public Long getLessonId() {
    return lessonId;
  }
  public void setLessonId(Long lessonId) {
    this.lessonId = lessonId;
  }

  
  /**
   * 课程 id
   **/
   @ApiModelProperty("课程 id") 
  public Long getCourseId() {
    return courseId;
  }
  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  
  /**
   * section总分
   **/
   @ApiModelProperty("section总分") 
  public Long getTargetPoint() {
    return targetPoint;
  }
  /**
   * This field is a Long, whereas TraingCourseVo holds its targetPoint and userPoint as Integer.
   * Moving a value between the two needs an explicit conversion, and values above
   * Integer.MAX_VALUE overflow.
   */
  public void setTargetPoint(Long targetPoint) {
    this.targetPoint = targetPoint;
  }

  
  /**
   * 获得本section积分
   **/
   @ApiModelProperty("获得本section积分") 
  public Long getUserPoint() {
    return userPoint;
  }
  public void setUserPoint(Long userPoint) {
    this.userPoint = userPoint;
  }

  
  /**
   * 是否达标
   **/
   @ApiModelProperty("是否达标") 
  public Boolean getFinished() {
    return finished;
  }
  /**
   * Stored as given and not computed from userPoint and targetPoint. For example, userPoint 80 and
   * targetPoint 100 can still carry finished true if the producer sets it.
   */
  public void setFinished(Boolean finished) {
    this.finished = finished;
  }

  
  /**
   * CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；
   **/
   @ApiModelProperty("CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；") 
  public Integer getDrillType() {
    return drillType;
  }
  /**
   * Kept as a raw Integer code, and codes outside the documented range are accepted. items stays
   * typed as TranslationDrillVo whatever value this holds.
   */
  public void setDrillType(Integer drillType) {
    this.drillType = drillType;
  }

  
  /**
   * 题目列表
   **/
   @ApiModelProperty("题目列表") 
  public List<TranslationDrillVo> getItems() {
    return items;
  }
  /**
   * The list is kept by reference, and the getter returns that same list, so adding or removing
   * through either side changes this section's questions.
   */
  public void setItems(List<TranslationDrillVo> items) {
    this.items = items;
  }

  
  /**
   * 1列表，2图标
   **/
   @ApiModelProperty("1列表，2图标") 
  public Integer getAnswerSheetLayout() {
    return answerSheetLayout;
  }
  /**
   * Any Integer is accepted, including null and values other than the two documented ones.
   */
  public void setAnswerSheetLayout(Integer answerSheetLayout) {
    this.answerSheetLayout = answerSheetLayout;
  }

  
  /**
   * 成绩是否显示具体分数，true显示分数，false仅显示已提交
   **/
   @ApiModelProperty("成绩是否显示具体分数，true显示分数，false仅显示已提交") 
  public Boolean getDisplayScore() {
    return displayScore;
  }
  /**
   * The flag is a boxed Boolean, so an unset value is null rather than false. Unboxing it in a
   * condition throws NullPointerException.
   */
  public void setDisplayScore(Boolean displayScore) {
    this.displayScore = displayScore;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TranslationSectionVo {\n");
    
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
    // List.toString wraps the drills in brackets separated by ', ', so two questions print as '
    // items: [class TranslationDrillVo {\n  id: 1\n ... }\n, class TranslationDrillVo {\n ...
    // }\n]'. An empty list prints [] and an unset one prints null.
    sb.append("  items: ").append(items).append("\n");
    sb.append("  answerSheetLayout: ").append(answerSheetLayout).append("\n");
    sb.append("  displayScore: ").append(displayScore).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
