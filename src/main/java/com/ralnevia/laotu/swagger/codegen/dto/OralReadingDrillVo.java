/*
 * Describes one oral-reading drill for the client: its ids, title and directions, the user's
 * latest score with a colour level, the evaluation mode, two word lists for displayed and
 * reference text, and an audio location. Gson maps each field to its @SerializedName key and
 * Swagger documents the getters. All values are set and returned unchanged, with null wherever the
 * JSON omits a key.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class OralReadingDrillVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("directions")
    private String directions = null;

    @SerializedName("personalLatestScore")
    private Integer personalLatestScore = null;

    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;

    @SerializedName("evalMode")
    private Integer evalMode = null;

    /**
     * displayText and refText are separate lists with different element types. Nothing here keeps
     * their lengths or order aligned, so code that pairs them by index must check this itself.
     */
    @SerializedName("displayText")
    private List<DisplayedWordVo> displayText = null;

    @SerializedName("refText")
    private List<RefWordVo> refText = null;

    @SerializedName("audioUrl")
    private String audioUrl = null;

    public OralReadingDrillVo() {
    }

    /**
     * In this positional constructor, personalLatestScore, scoreLevel and evalMode are adjacent
     * Integers, and title and directions are adjacent Strings. The argument order must match the
     * field order, or values land in the wrong fields without a compile error.
     */
    public OralReadingDrillVo(Long id, Long sectionId, String title, String directions, Integer personalLatestScore, Integer scoreLevel, Integer evalMode, List<DisplayedWordVo> displayText, List<RefWordVo> refText, String audioUrl) {
        this.id = id;
        this.sectionId = sectionId;
        this.title = title;
        this.directions = directions;
        this.personalLatestScore = personalLatestScore;
        this.scoreLevel = scoreLevel;
        this.evalMode = evalMode;
        this.displayText = displayText;
        this.refText = refText;
        this.audioUrl = audioUrl;
    }

    @ApiModelProperty("id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @ApiModelProperty("section id")
    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    @ApiModelProperty("题目标题，答题目录时用这个标题")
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

    @ApiModelProperty("个人最近一次答题成绩")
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

    /**
     * Per the getter's description, the level is 0 for not done and 1 to 3 for red, yellow and
     * green. The setter accepts any Integer, and the level is not derived from personalLatestScore
     * here.
     */
    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    @ApiModelProperty("评估模式，0：词模式（中文评测模式下为文字模式），1：句子模式，2：段落模式")
    public Integer getEvalMode() {
        return evalMode;
    }

    /**
     * Per the getter's description, 0 is word mode (text mode for Chinese evaluation), 1 is
     * sentence mode and 2 is paragraph mode. Out-of-range values are stored unchecked.
     */
    public void setEvalMode(Integer evalMode) {
        this.evalMode = evalMode;
    }

    @ApiModelProperty("")
    public List<DisplayedWordVo> getDisplayText() {
        return displayText;
    }

    /**
     * Stores the list reference itself, so the caller and this object share one list; setRefText
     * works the same way.
     */
    public void setDisplayText(List<DisplayedWordVo> displayText) {
        this.displayText = displayText;
    }

    @ApiModelProperty("")
    public List<RefWordVo> getRefText() {
        return refText;
    }

    public void setRefText(List<RefWordVo> refText) {
        this.refText = refText;
    }

    @ApiModelProperty("音频url")
    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }


    @Override
    public String toString() {
        return "class OralReadingDrillVo {\n" +
                "  id: " + id + "\n" +
                "  sectionId: " + sectionId + "\n" +
                "  title: " + title + "\n" +
                "  directions: " + directions + "\n" +
                "  personalLatestScore: " + personalLatestScore + "\n" +
                "  scoreLevel: " + scoreLevel + "\n" +
                "  evalMode: " + evalMode + "\n" +
                "  displayText: " + displayText + "\n" +
                "  refText: " + refText + "\n" +
                "  audioUrl: " + audioUrl + "\n" +
                "}\n";
    }
}
