/*
 * Describes one section of listening-choice drills as sent to a client. It holds identity and text
 * fields, the owning lesson and course ids, the section's target points against the user's earned
 * points, a completion flag and a numeric drill type. It also holds the drill items, an
 * answer-sheet layout code and a flag for whether scores are shown. Gson binds each field to the
 * JSON key in its @SerializedName, and the Swagger annotations document it. No method compares
 * userPoint with targetPoint or sets finished, so whoever fills the object must keep those values
 * consistent.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")

public class ListeningChoiceSectionVo implements Serializable {

    /**
     * Every field uses a wrapper type, so a key absent from the JSON stays null and can be told
     * apart from 0 or false.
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

    @SerializedName("items")
    private List<ListeningChoiceDrillVo> items = null;

    @SerializedName("answerSheetLayout")
    private Integer answerSheetLayout = null;

    @SerializedName("displayScore")
    private Boolean displayScore = null;

    /**
     * Leaves every field null, which lets Gson or another reflective tool populate the object
     * field by field.
     */
    public ListeningChoiceSectionVo() {
    }

    /**
     * Takes thirteen arguments in field order. Swapping two arguments of the same type, such as
     * lessonId and courseId or targetPoint and userPoint, still compiles, so callers must match
     * positions with care.
     */
    public ListeningChoiceSectionVo(Long id, String name, String serialName, String directions, Long lessonId, Long courseId, Long targetPoint, Long userPoint, Boolean finished, Integer drillType, List<ListeningChoiceDrillVo> items, Integer answerSheetLayout, Boolean displayScore) {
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
     * targetPoint and userPoint are independent. For example, targetPoint 100 with userPoint 80 is
     * stored exactly as given, and finished is not derived from the pair.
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
     * Set separately from the point fields. A caller that changes userPoint must update this flag
     * too wherever the two are meant to agree.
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
     * Accepts any Integer. The codes 1 to 17 listed in the annotation are a documented convention,
     * and this setter does not restrict the value to them.
     */
    public void setDrillType(Integer drillType) {
        this.drillType = drillType;
    }

    /**
     * 题列表
     **/
    @ApiModelProperty("题列表")
    public List<ListeningChoiceDrillVo> getItems() {
        return items;
    }
    /**
     * The list is stored by reference, not copied. The getter returns the same instance, so edits
     * made through either side change this object.
     */
    public void setItems(List<ListeningChoiceDrillVo> items) {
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
     * The layout code is stored without a range check, although only 1 and 2 are documented.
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
     * A Boolean wrapper, so null is possible and distinct from false, and readers should handle
     * all three states.
     */
    public void setDisplayScore(Boolean displayScore) {
        this.displayScore = displayScore;
    }


    /**
     * Prints every field in declaration order, one per line. items is rendered through the
     * toString of each element.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ListeningChoiceSectionVo {\n");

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
