/*
 * Holds a whole communication dialogue for a client: the id, a title, the label of the role the
 * user plays, audio, video and cover image addresses, background text, the ActorVo roles, and the
 * dialogue lines as CommunicationDialogueItemVo in list order. Gson maps each field by its
 * @SerializedName key, so the nested lists are built from JSON arrays of the matching objects. The
 * class does not check that actorLabel matches any entry in actorList or any line's actor; any
 * such link is left to the code that fills these fields.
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
	
public class CommunicationDialogueVo implements Serializable {
  
    
  @SerializedName("id")
  private Long id = null;
    
  @SerializedName("title")
  private String title = null;
    
  /**
   * A single String set independently of actorList; setting one does not update the other.
   */
  @SerializedName("actorLabel")
  private String actorLabel = null;
    
  /**
   * audioUrl, videoUrl and thumbUrl are stored as plain Strings without parsing, so a malformed
   * address is kept until something uses it.
   */
  @SerializedName("audioUrl")
  private String audioUrl = null;
    
  @SerializedName("videoUrl")
  private String videoUrl = null;
    
  @SerializedName("thumbUrl")
  private String thumbUrl = null;
    
  /**
   * Free text kept as given; it is null when not sent.
   */
  @SerializedName("basicData")
  private String basicData = null;
    
  /**
   * Stored by reference: the list passed to the setter or constructor is the same list that is
   * later returned.
   */
  @SerializedName("actorList")
  private List<ActorVo> actorList = null;
    
  /**
   * The list keeps the order in which its elements were added or read from the JSON array. Nothing
   * here sorts it, so it keeps the sender's sequence.
   */
  @SerializedName("dialogueItems")
  private List<CommunicationDialogueItemVo> dialogueItems = null;

  /**
   * id
   * @return id
  **/
  @ApiModelProperty(value = "id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

 /**
   * 替换组名称
   * @return title
  **/
  @ApiModelProperty(value = "替换组名称")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

 /**
   * 扮演的角色
   * @return actorLabel
  **/
  @ApiModelProperty(value = "扮演的角色")
  public String getActorLabel() {
    return actorLabel;
  }

  public void setActorLabel(String actorLabel) {
    this.actorLabel = actorLabel;
  }

 /**
   * 对话音频地址
   * @return audioUrl
  **/
  @ApiModelProperty(value = "对话音频地址")
  public String getAudioUrl() {
    return audioUrl;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

 /**
   * 对话视频地址
   * @return videoUrl
  **/
  @ApiModelProperty(value = "对话视频地址")
  public String getVideoUrl() {
    return videoUrl;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

 /**
   * 封面图片地址
   * @return thumbUrl
  **/
  @ApiModelProperty(value = "封面图片地址")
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
  @ApiModelProperty(value = "对话背景")
  public String getBasicData() {
    return basicData;
  }

  public void setBasicData(String basicData) {
    this.basicData = basicData;
  }

 /**
   * 角色列表
   * @return actorList
  **/
  @ApiModelProperty(value = "角色列表")
  public List<ActorVo> getActorList() {
    return actorList;
  }

  public void setActorList(List<ActorVo> actorList) {
    this.actorList = actorList;
  }

 /**
   * Get dialogueItems
   * @return dialogueItems
  **/
  @ApiModelProperty(value = "")
  public List<CommunicationDialogueItemVo> getDialogueItems() {
    return dialogueItems;
  }

  public void setDialogueItems(List<CommunicationDialogueItemVo> dialogueItems) {
    this.dialogueItems = dialogueItems;
  }

 

  @Override
  public String toString()  {
    // Each nested list prints on one field line through List.toString. Each
    // CommunicationDialogueItemVo adds its own multi-line block, so the output grows with the
    // number of lines and words.
    StringBuilder sb = new StringBuilder();
    sb.append("class CommunicationDialogueVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  actorLabel: ").append(actorLabel).append("\n");
    sb.append("  audioUrl: ").append(audioUrl).append("\n");
    sb.append("  videoUrl: ").append(videoUrl).append("\n");
    sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
    sb.append("  basicData: ").append(basicData).append("\n");
    sb.append("  actorList: ").append(actorList).append("\n");
    sb.append("  dialogueItems: ").append(dialogueItems).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

    public CommunicationDialogueVo() {}
    
    /**
     * Six of the nine arguments are Strings in a row (title, actorLabel, audioUrl, videoUrl,
     * thumbUrl, basicData), so a misordered call still compiles. Follow the declared order.
     */
    public CommunicationDialogueVo(Long id, String title, String actorLabel, String audioUrl, String videoUrl, String thumbUrl, String basicData, List<ActorVo> actorList, List<CommunicationDialogueItemVo> dialogueItems) {
        this.id = id;
          
        this.title = title;
          
        this.actorLabel = actorLabel;
          
        this.audioUrl = audioUrl;
          
        this.videoUrl = videoUrl;
          
        this.thumbUrl = thumbUrl;
          
        this.basicData = basicData;
          
        this.actorList = actorList;
          
        this.dialogueItems = dialogueItems;
      }
}
