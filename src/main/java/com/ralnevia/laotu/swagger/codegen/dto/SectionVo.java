/*
 * Carries one section's summary as a plain mutable bean. Gson reads and writes its fields under
 * the JSON keys given in the @SerializedName annotations. Swagger shows the @ApiModelProperty text
 * on each getter in the API docs. Every field is a boxed type that starts as null, so a key
 * missing from the JSON stays null instead of becoming 0 or false. Values come in through the
 * no-argument constructor plus setters, or all at once through the positional constructor, and
 * toString only reads them.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class SectionVo implements Serializable{
  
  
  /**
   * The JSON key string, not the Java field name, is what goes over the wire. Renaming the field
   * leaves the wire format alone, but editing the string changes it for every client.
   */
  @SerializedName("id")
  private Long id = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("serialName")
  private String serialName = null;
  @SerializedName("directions")
  private String directions = null;
  /**
   * sortKey is boxed, so an unset order is null. Code that sorts by it has to deal with null
   * before unboxing, or it will throw NullPointerException.
   */
  @SerializedName("sortKey")
  private Integer sortKey = null;
  @SerializedName("lessonId")
  private Long lessonId = null;
  /**
   * Nothing in this class relates userPoint to targetPoint or works out finished from them.
   * Whoever fills the bean has to keep the three consistent.
   */
  @SerializedName("targetPoint")
  private Long targetPoint = null;
  @SerializedName("userPoint")
  private Long userPoint = null;
  /**
   * finished may be null. Writing if (vo.getFinished()) throws NullPointerException when the key
   * was absent, so a caller should test it with Boolean.TRUE.equals.
   */
  @SerializedName("finished")
  private Boolean finished = null;
  /**
   * Holds one of the integer codes listed on getDrillType. The class accepts any Integer,
   * including one outside that list, without checking.
   */
  @SerializedName("drillType")
  private Integer drillType = null;
  /**
   * Meant to hold one of the two codes listed on its getter, but any Integer or null is stored
   * unchecked.
   */
  @SerializedName("answerSheetLayout")
  private Integer answerSheetLayout = null;

  public SectionVo() {}

  /**
   * Arguments are assigned by position in the declared order. Several neighbours share a type:
   * three Strings, then sortKey as an Integer, then three Longs, then two Integers after finished.
   * Swapping two of the same type compiles silently and puts values in the wrong fields.
   */
  public SectionVo(
	Long id,
	String name,
	String serialName,
	String directions,
	Integer sortKey,
	Long lessonId,
	Long targetPoint,
	Long userPoint,
	Boolean finished,
	Integer drillType,
	Integer answerSheetLayout
) {
    this.id = id;
    this.name = name;
    this.serialName = serialName;
    this.directions = directions;
    this.sortKey = sortKey;
    this.lessonId = lessonId;
    this.targetPoint = targetPoint;
    this.userPoint = userPoint;
    this.finished = finished;
    this.drillType = drillType;
    this.answerSheetLayout = answerSheetLayout;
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
   * 排序
   **/
  @ApiModelProperty("排序")
  public Integer getSortKey() {
    return this.sortKey;
  }
  public void setSortKey(Integer sortKey) {
    this.sortKey = sortKey;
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
   * 课程总分
   **/
  @ApiModelProperty("课程总分")
  public Long getTargetPoint() {
    return this.targetPoint;
  }
  public void setTargetPoint(Long targetPoint) {
    this.targetPoint = targetPoint;
  }

  /**
   * 获得的总积分
   **/
  @ApiModelProperty("获得的总积分")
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
   * 1列表，2图标
   **/
  @ApiModelProperty("1列表，2图标")
  public Integer getAnswerSheetLayout() {
    return this.answerSheetLayout;
  }
  public void setAnswerSheetLayout(Integer answerSheetLayout) {
    this.answerSheetLayout = answerSheetLayout;
  }


  @Override
  public String toString()  {
    // Builds a multi-line dump with one "name: value" line per field, in declaration order.
    // StringBuilder.append(Object) writes a null field as the text null, so a bean made with the
    // empty constructor prints eleven lines that each end in ": null".
    StringBuilder sb = new StringBuilder();
    sb.append("class SectionVo {\n");

    sb.append("  id: ").append(this.id).append("\n");
    sb.append("  name: ").append(this.name).append("\n");
    sb.append("  serialName: ").append(this.serialName).append("\n");
    sb.append("  directions: ").append(this.directions).append("\n");
    sb.append("  sortKey: ").append(this.sortKey).append("\n");
    sb.append("  lessonId: ").append(this.lessonId).append("\n");
    sb.append("  targetPoint: ").append(this.targetPoint).append("\n");
    sb.append("  userPoint: ").append(this.userPoint).append("\n");
    sb.append("  finished: ").append(this.finished).append("\n");
    sb.append("  drillType: ").append(this.drillType).append("\n");
    sb.append("  answerSheetLayout: ").append(this.answerSheetLayout).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
