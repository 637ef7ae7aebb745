/*
 * Presents one listening-essay drill to a client: its id, title, directions, owning section id, a
 * thumbnail address, the user's latest score and its colour level. It also carries an attached
 * ReadingText and the list of ListeningEssayQuestionVo sub-questions. Gson maps each field to its
 * @SerializedName key and serializes the nested objects through their own mappings, while Swagger
 * documents the model. No method relates personalLatestScore to scoreLevel, so whoever builds the
 * object must set both together.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")

public class ListeningEssayDrillVo implements Serializable {

    /**
     * Only the JSON keys listed in these annotations are read or written. Renaming a field without
     * keeping its key would change the wire format.
     */
    @SerializedName("id")
    private Long id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("directions")
    private String directions = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    @SerializedName("thumbUrl")
    private String thumbUrl = null;

    @SerializedName("personalLatestScore")
    private Integer personalLatestScore = null;

    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;

    @SerializedName("readingText")
    private ReadingText readingText = null;

    @SerializedName("questionItems")
    private List<ListeningEssayQuestionVo> questionItems = null;

    public ListeningEssayDrillVo() {
    }

    /**
     * Takes nine arguments in field order. The ReadingText and the question list are stored by
     * reference, not copied.
     */
    public ListeningEssayDrillVo(Long id, String title, String directions, Long sectionId, String thumbUrl, Integer personalLatestScore, Integer scoreLevel, ReadingText readingText, List<ListeningEssayQuestionVo> questionItems) {
        this.id = id;
        this.title = title;
        this.directions = directions;
        this.sectionId = sectionId;
        this.thumbUrl = thumbUrl;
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
     * 图片
     **/
    @ApiModelProperty("图片")
    public String getThumbUrl() {
        return thumbUrl;
    }
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * 最近一次答题分数
     **/
    @ApiModelProperty("最近一次答题分数")
    public Integer getPersonalLatestScore() {
        return personalLatestScore;
    }
    /**
     * The score is stored as given, and scoreLevel is not recomputed from it. Call setScoreLevel
     * as well wherever the two must agree.
     */
    public void setPersonalLatestScore(Integer personalLatestScore) {
        this.personalLatestScore = personalLatestScore;
    }

    /**
     * 0 未做，1红色，2黄色，3绿色
     **/
    @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
    public Integer getScoreLevel() {
        return scoreLevel;
    }
    /**
     * Accepts any Integer. The 0 to 3 codes on the getter are not enforced.
     */
    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    @ApiModelProperty("")
    public ReadingText getReadingText() {
        return readingText;
    }
    /**
     * null is accepted and leaves the drill without reading text, in which case Gson omits the key
     * under its default settings.
     */
    public void setReadingText(ReadingText readingText) {
        this.readingText = readingText;
    }

    @ApiModelProperty("")
    public List<ListeningEssayQuestionVo> getQuestionItems() {
        return questionItems;
    }
    /**
     * The list is kept by reference and is neither copied nor checked for null or emptiness.
     */
    public void setQuestionItems(List<ListeningEssayQuestionVo> questionItems) {
        this.questionItems = questionItems;
    }


    /**
     * readingText and questionItems print through their own toString output, nested inside this
     * one. Any null field prints as the text null.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ListeningEssayDrillVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  directions: ").append(directions).append("\n");
        sb.append("  sectionId: ").append(sectionId).append("\n");
        sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
        sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
        sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
        sb.append("  readingText: ").append(readingText).append("\n");
        sb.append("  questionItems: ").append(questionItems).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
