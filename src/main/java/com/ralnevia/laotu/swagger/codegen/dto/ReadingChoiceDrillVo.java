/*
 * Describes one reading multiple-choice drill as sent to the client: its id, title, directions and
 * section, the user's latest score with a colour-coded level, the passage in readingText, and the
 * questions in questionItems. Each question is a ReadingChoiceQuestionVo that carries its own
 * option list, so the drill is the root of a drill, questions, options tree. Gson binds each field
 * through @SerializedName, and all fields start null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ReadingChoiceDrillVo implements Serializable{

    @SerializedName("id")
    private Long id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("directions")
    private String directions = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    /**
     * Per the getter note, scoreLevel 0 means not yet done and 1, 2 and 3 mean red, yellow and
     * green. A null level is therefore a separate state from 0.
     */
    @SerializedName("personalLatestScore")
    private Integer personalLatestScore = null;

    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;

    /**
     * Stored and returned by reference, and printed through its own toString.
     */
    @SerializedName("readingText")
    private ReadingText readingText = null;

    /**
     * The questions are kept by reference in whatever order the caller or the JSON array supplied,
     * because nothing here sorts them.
     */
    @SerializedName("questionItems")
    private java.util.List<ReadingChoiceQuestionVo> questionItems = null;

    public ReadingChoiceDrillVo() {}

    /**
     * id and sectionId are both Long, and personalLatestScore and scoreLevel are both Integer, so
     * swapping either pair compiles without warning.
     */
    public ReadingChoiceDrillVo(Long id, String title, String directions, Long sectionId, Integer personalLatestScore, Integer scoreLevel, ReadingText readingText, java.util.List<ReadingChoiceQuestionVo> questionItems) {
        this.id = id;
        this.title = title;
        this.directions = directions;
        this.sectionId = sectionId;
        this.personalLatestScore = personalLatestScore;
        this.scoreLevel = scoreLevel;
        this.readingText = readingText;
        this.questionItems = questionItems;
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
     * 题目标题
     **/

    @ApiModelProperty("题目标题")
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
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
     * section id
     **/

    @ApiModelProperty("section id")
    public Long getSectionId() {
        return sectionId;
    }
    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * 最近一次答题分数
     **/

    @ApiModelProperty("最近一次答题分数")
    public Integer getPersonalLatestScore() {
        return personalLatestScore;
    }
    public void setPersonalLatestScore(Integer personalLatestScore) {
        this.personalLatestScore = personalLatestScore;
    }

    /**
     * 0 未做，1红色，2黄色，3绿色
     **/

    @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
    public Integer getScoreLevel() {
        // The level is stored independently of personalLatestScore: setting one never updates the
        // other.
        return scoreLevel;
    }
    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    @ApiModelProperty("")
    public ReadingText getReadingText() {
        return readingText;
    }
    public void setReadingText(ReadingText readingText) {
        this.readingText = readingText;
    }

    @ApiModelProperty("")
    public java.util.List<ReadingChoiceQuestionVo> getQuestionItems() {
        return questionItems;
    }
    public void setQuestionItems(java.util.List<ReadingChoiceQuestionVo> questionItems) {
        this.questionItems = questionItems;
    }

    @Override
    public String toString()  {
        // One "name: value" line per field. Null fields print as null, and readingText and
        // questionItems are expanded through their own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ReadingChoiceDrillVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  directions: ").append(directions).append("\n");
        sb.append("  sectionId: ").append(sectionId).append("\n");
        sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
        sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
        sb.append("  readingText: ").append(readingText).append("\n");
        sb.append("  questionItems: ").append(questionItems).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
