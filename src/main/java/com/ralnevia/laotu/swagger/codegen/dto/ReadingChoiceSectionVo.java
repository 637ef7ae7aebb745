/*
 * Holds one reading-choice section as a plain data object that Gson maps to and from JSON, using
 * the key named in each field's SerializedName. Swagger reads the ApiModelProperty text on each
 * getter to describe the property in generated API docs. Every field is a boxed type set to null,
 * so any key absent from the JSON stays null rather than becoming zero or false. The drills of the
 * section are nested as a list of ReadingChoiceDrillVo. No method checks or derives values: each
 * accessor only reads or writes its own field.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(
        description = ""
)
public class ReadingChoiceSectionVo implements Serializable {
    /**
     * The JSON key comes from the SerializedName string, not the field name, so renaming the Java
     * field keeps the wire format while editing the string changes it for every client.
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
     * Both point fields are Long and are never compared or combined here, so nothing stops
     * userPoint from exceeding targetPoint.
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
     * Stored as the caller's list reference; a null value means the key was missing, which is
     * different from an empty list.
     */
    @SerializedName("items")
    private List<ReadingChoiceDrillVo> items = null;
    
    @SerializedName("answerSheetLayout")
    private Integer answerSheetLayout = null;
    
    @SerializedName("displayScore")
    private Boolean displayScore = null;

    /**
     * A no-argument constructor lets Gson build the instance and then fill fields by reflection,
     * so any field missing from the input keeps its null default.
     */
    public ReadingChoiceSectionVo() {
    }

    /**
     * Arguments are assigned by position in field order. Several neighbours share a type, such as
     * lessonId, courseId, targetPoint and userPoint (all Long), so swapping two of them still
     * compiles and silently stores the wrong value.
     */
    public ReadingChoiceSectionVo(Long id, String name, String serialName, String directions, Long lessonId, Long courseId, Long targetPoint, Long userPoint, Boolean finished, Integer drillType, List<ReadingChoiceDrillVo> items, Integer answerSheetLayout, Boolean displayScore) {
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

    /**
     * Returns a nullable Boolean, so writing if (vo.getFinished()) throws NullPointerException
     * when the key was absent; compare with Boolean.TRUE instead.
     */
    @ApiModelProperty("是否达标")
    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    /**
     * The code is a plain Integer, not an enum, so any number is accepted. The annotation lists
     * codes 1 to 17, and a value outside that list passes through unchanged.
     */
    @ApiModelProperty("CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；" +
            "LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；" +
            "READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；" +
            "TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；" +
            "LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；")
    public Integer getDrillType() {
        return drillType;
    }

    public void setDrillType(Integer drillType) {
        this.drillType = drillType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object and
     * in its toString.
     */
    @ApiModelProperty("题目列表")
    public List<ReadingChoiceDrillVo> getItems() {
        return items;
    }

    public void setItems(List<ReadingChoiceDrillVo> items) {
        this.items = items;
    }

    /**
     * The annotation names only the values 1 and 2; since nothing validates the field, callers
     * must handle null and any other number themselves.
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
     * Null fields print as "null". Items print through List.toString, which calls each element's
     * toString, so the nested multi-line blocks appear inline within the items line.
     */
    @Override
    public String toString()  {
        return "class ReadingChoiceSectionVo {\n" +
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
