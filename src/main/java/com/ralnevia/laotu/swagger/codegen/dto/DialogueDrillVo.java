/*
 * Describes one dialogue drill as shown to a learner: its text fields, media URLs, the learner's
 * latest score and colour level, the mode, the roles, and the ordered dialogue items. Gson maps
 * every field by its annotated key, and Swagger documents the model from the getter annotations.
 * The actorList and dialogueItems lists hold ActorVo and DialogueItemVo values, and the getters
 * return the stored references, so callers share them. Nothing here checks the coded integer
 * fields against their documented values.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class DialogueDrillVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("directions")
    private String directions = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    /**
     * An Integer, so null marks a missing score and is distinct from a score of 0.
     */
    @SerializedName("personalLatestScore")
    private Integer personalLatestScore = null;

    /**
     * The annotation lists 0 for not done and 1 to 3 for red, yellow and green. The setter accepts
     * any Integer, so a value of 5 is stored and returned unchanged.
     */
    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;

    @SerializedName("videoUrl")
    private String videoUrl = null;

    @SerializedName("audioUrl")
    private String audioUrl = null;

    @SerializedName("thumbUrl")
    private String thumbUrl = null;

    /**
     * Per its annotation this String holds the dialogue's background text, stored as given.
     */
    @SerializedName("basicData")
    private String basicData = null;

    /**
     * The annotation lists 1 for free mode, 2 for reading from the text, 4 for repeating after a
     * recording and 8 for a simulated call. Any other Integer, such as 3, is stored as is.
     */
    @SerializedName("mode")
    private Integer mode = null;

    @SerializedName("actorList")
    private List<ActorVo> actorList = null;

    /**
     * Each DialogueItemVo here carries its own dialogueDrillId, and nothing here keeps that id
     * equal to this drill's id.
     */
    @SerializedName("dialogueItems")
    private List<DialogueItemVo> dialogueItems = null;

    /**
     * Constructor
     */
    public DialogueDrillVo() {
    }

    /**
     * The thirteen parameters are assigned in field order. The String pairs title and directions,
     * the String run videoUrl, audioUrl, thumbUrl and basicData, and the Integer pair
     * personalLatestScore and scoreLevel can all be swapped without a compile error.
     */
    public DialogueDrillVo(Long id, String title, String directions, Long sectionId, Integer personalLatestScore, Integer scoreLevel, String videoUrl, String audioUrl, String thumbUrl, String basicData, Integer mode, List<ActorVo> actorList, List<DialogueItemVo> dialogueItems) {
        this.id = id;
        this.title = title;
        this.directions = directions;
        this.sectionId = sectionId;
        this.personalLatestScore = personalLatestScore;
        this.scoreLevel = scoreLevel;
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
        this.thumbUrl = thumbUrl;
        this.basicData = basicData;
        this.mode = mode;
        this.actorList = actorList;
        this.dialogueItems = dialogueItems;
    }

    /**
     * id
     * @return id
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
     * @return title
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
     * @return directions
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
     * @return sectionId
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
     * @return personalLatestScore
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
     * @return scoreLevel
     **/
    @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
    public Integer getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * 对话视频地址
     * @return videoUrl
     **/
    @ApiModelProperty("对话视频地址")
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 对话音频地址
     * @return audioUrl
     **/
    @ApiModelProperty("对话音频地址")
    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * 封面图片地址
     * @return thumbUrl
     **/
    @ApiModelProperty("封面图片地址")
    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * 对话背景
     * @return basicData
     **/
    @ApiModelProperty("对话背景")
    public String getBasicData() {
        return basicData;
    }

    public void setBasicData(String basicData) {
        this.basicData = basicData;
    }

    /**
     * 1：自由模式；2：看文字朗读；4：听录音跟读；8：模拟通话
     * @return mode
     **/
    @ApiModelProperty("1：自由模式；2：看文字朗读；4：听录音跟读；8：模拟通话")
    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    /**
     * 角色列表
     * @return actorList
     **/
    @ApiModelProperty("角色列表")
    public List<ActorVo> getActorList() {
        return actorList;
    }

    public void setActorList(List<ActorVo> actorList) {
        this.actorList = actorList;
    }

    /**
     * 对话项
     * @return dialogueItems
     **/
    @ApiModelProperty("对话项")
    public List<DialogueItemVo> getDialogueItems() {
        return dialogueItems;
    }

    /**
     * Stores the caller's list itself, and null is accepted.
     */
    public void setDialogueItems(List<DialogueItemVo> dialogueItems) {
        this.dialogueItems = dialogueItems;
    }

    /**
     * Writes the thirteen fields in declaration order. The two lists render through List.toString,
     * which calls each ActorVo or DialogueItemVo toString, so a single drill can produce many
     * nested lines.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DialogueDrillVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  directions: ").append(directions).append("\n");
        sb.append("  sectionId: ").append(sectionId).append("\n");
        sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
        sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
        sb.append("  videoUrl: ").append(videoUrl).append("\n");
        sb.append("  audioUrl: ").append(audioUrl).append("\n");
        sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
        sb.append("  basicData: ").append(basicData).append("\n");
        sb.append("  mode: ").append(mode).append("\n");
        sb.append("  actorList: ").append(actorList).append("\n");
        sb.append("  dialogueItems: ").append(dialogueItems).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
