/*
 * Holds one section of drills as a plain data object. Gson reads and writes each field under the
 * JSON key in its @SerializedName, and the Swagger annotations on the getters document the fields
 * for the API. A section carries ids, display text, point totals, a completion flag, a numeric
 * drill-type code, a list of NoteDrillVo items and two display options. No method computes or
 * checks anything: every value is stored and returned exactly as given, and toString only renders
 * the fields as text.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class NoteSectionVo implements Serializable {

    /**
     * All fields are boxed types that start as null, so a key missing from the JSON stays null.
     * Callers must check before unboxing, because unboxing a null Long or Boolean throws
     * NullPointerException.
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

    @SerializedName("targetPoint")
    private Long targetPoint = null;

    @SerializedName("userPoint")
    private Long userPoint = null;

    @SerializedName("finished")
    private Boolean finished = null;

    @SerializedName("drillType")
    private Integer drillType = null;

    /**
     * Java serialization of this object also serializes this list, so it works only if the list
     * and every NoteDrillVo in it are serializable.
     */
    @SerializedName("items")
    private List<NoteDrillVo> items = null;

    @SerializedName("answerSheetLayout")
    private Integer answerSheetLayout = null;

    @SerializedName("displayScore")
    private Boolean displayScore = null;

    public NoteSectionVo() {
    }

    /**
     * The parameters are positional and several share a type: lessonId and courseId are adjacent
     * Longs, as are targetPoint and userPoint. Swapping either pair compiles without error and
     * silently mixes up the values.
     */
    public NoteSectionVo(Long id, String name, String serialName, String directions, Long lessonId, Long courseId, Long targetPoint, Long userPoint, Boolean finished, Integer drillType, List<NoteDrillVo> items, Integer answerSheetLayout, Boolean displayScore) {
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

    /**
     * finished is stored apart from the points. Setting userPoint equal to targetPoint does not
     * change it, and nothing here keeps the two consistent.
     */
    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    @ApiModelProperty("CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；")
    public Integer getDrillType() {
        return drillType;
    }

    /**
     * Any Integer is accepted here. The codes 1 to 17 listed in the getter's description are not
     * checked, so an unknown code or null is stored as is.
     */
    public void setDrillType(Integer drillType) {
        this.drillType = drillType;
    }

    @ApiModelProperty("note 列表")
    public List<NoteDrillVo> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference without copying it. Later changes to that list, or to the
     * list returned by getItems, show up in this object.
     */
    public void setItems(List<NoteDrillVo> items) {
        this.items = items;
    }

    @ApiModelProperty("1列表，2图标")
    public Integer getAnswerSheetLayout() {
        return answerSheetLayout;
    }

    /**
     * Per the getter's description, 1 means list layout and 2 means icon layout; other values are
     * not rejected.
     */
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


    @Override
    public String toString() {
        // Nested values print through their own toString, so an items entry that spans several
        // lines is appended without indentation. Null fields appear as the text null.
        return "class NoteSectionVo {\n" +
                "  id: " + id + "\n" +
                "  name: " + name + "\n" +
                "  serialName: " + serialName + "\n" +
                "  directions: " + directions + "\n" +
                "  lessonId: " + lessonId + "\n" +
                "  courseId: " + courseId + "\n" +
                "  targetPoint: " + targetPoint + "\n" +
                "  userPoint: " + userPoint + "\n" +
                "  finished: " + finished + "\n" +
                "  drillType: " + drillType + "\n" +
                "  items: " + items + "\n" +
                "  answerSheetLayout: " + answerSheetLayout + "\n" +
                "  displayScore: " + displayScore + "\n" +
                "}\n";
    }
}
