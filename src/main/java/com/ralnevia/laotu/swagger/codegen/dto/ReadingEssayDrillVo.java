/*
 * Holds one reading-essay drill: its title, directions, image URL, owning section, the learner's
 * latest score and level, the reading text, and its list of essay questions. Gson maps it to and
 * from JSON using the SerializedName keys, and Swagger documents each getter. All fields start as
 * null and are stored as given, so a key absent from the JSON stays null and nested objects are
 * shared by reference.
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
public class ReadingEssayDrillVo implements Serializable {
    @SerializedName("id")
    private Long id = null;
    
    @SerializedName("title")
    private String title = null;
    
    @SerializedName("directions")
    private String directions = null;
    
    /**
     * Kept as a plain String; nothing parses or checks it as a URL.
     */
    @SerializedName("thumbUrl")
    private String thumbUrl = null;
    
    @SerializedName("sectionId")
    private Long sectionId = null;
    
    /**
     * A null score means none was sent, which callers must not read as 0.
     */
    @SerializedName("personalLatestScore")
    private Integer personalLatestScore = null;
    
    /**
     * The annotation documents 0 to 3, but nothing enforces that range.
     */
    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;
    
    @SerializedName("readingText")
    private ReadingText readingText = null;
    
    /**
     * Null means the key was absent, while an empty list means the drill has no questions; callers
     * iterating it must check for null first.
     */
    @SerializedName("questionItems")
    private List<ReadingEssayQuestionVo> questionItems = null;

    public ReadingEssayDrillVo() {
    }

    /**
     * Parameters follow field order. title, directions and thumbUrl are all Strings, as are
     * personalLatestScore and scoreLevel all Integers, so swapping neighbours compiles silently.
     */
    public ReadingEssayDrillVo(Long id, String title, String directions, String thumbUrl, Long sectionId, Integer personalLatestScore, Integer scoreLevel, ReadingText readingText, List<ReadingEssayQuestionVo> questionItems) {
        this.id = id;
        this.title = title;
        this.directions = directions;
        this.thumbUrl = thumbUrl;
        this.sectionId = sectionId;
        this.personalLatestScore = personalLatestScore;
        this.scoreLevel = scoreLevel;
        this.readingText = readingText;
        this.questionItems = questionItems;
    }

    @ApiModelProperty("id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @ApiModelProperty("题目标题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @ApiModelProperty("题目指令")
    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    @ApiModelProperty("图片")
    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @ApiModelProperty("section id")
    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    @ApiModelProperty("最近一次答题分数")
    public Integer getPersonalLatestScore() {
        return personalLatestScore;
    }

    public void setPersonalLatestScore(Integer personalLatestScore) {
        this.personalLatestScore = personalLatestScore;
    }

    @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
    public Integer getScoreLevel() {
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

    /**
     * Returns the live list; edits made to it change this drill.
     */
    @ApiModelProperty("")
    public List<ReadingEssayQuestionVo> getQuestionItems() {
        return questionItems;
    }

    public void setQuestionItems(List<ReadingEssayQuestionVo> questionItems) {
        this.questionItems = questionItems;
    }


    /**
     * Nested readingText and questionItems print through their own toString methods, so output can
     * span many lines.
     */
    @Override
    public String toString()  {
        return "class ReadingEssayDrillVo {\n" +
                "  id: " + id + "\n" +
                "  title: " + title + "\n" +
                "  directions: " + directions + "\n" +
                "  thumbUrl: " + thumbUrl + "\n" +
                "  sectionId: " + sectionId + "\n" +
                "  personalLatestScore: " + personalLatestScore + "\n" +
                "  scoreLevel: " + scoreLevel + "\n" +
                "  readingText: " + readingText + "\n" +
                "  questionItems: " + questionItems + "\n" +
                "}\n";
    }
}
