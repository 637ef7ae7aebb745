/*
 * Describes one line of a communication dialogue: its id, the display text as DisplayedWordVo
 * entries, the reference text as RefWordVo entries, the speaking actor code, audio and image
 * addresses, and the allowed answer time. Gson maps each field by its @SerializedName key, and
 * CommunicationDialogueVo holds a list of these as dialogueItems. The two word lists are separate
 * fields, and nothing here keeps them the same length or in step.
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
	
public class CommunicationDialogueItemVo implements Serializable {
  
    
  @SerializedName("id")
  private Long id = null;
    
  /**
   * displayText and refText are separate lists. The class neither compares nor copies them, so the
   * setters keep the caller's list objects.
   */
  @SerializedName("displayText")
  private List<DisplayedWordVo> displayText = null;
    
  @SerializedName("refText")
  private List<RefWordVo> refText = null;
    
  /**
   * A plain String. The listed actor codes are not enforced, so any text or null is stored.
   */
  @SerializedName("actor")
  private String actor = null;
    
  @SerializedName("audioUrl")
  private String audioUrl = null;
    
  /**
   * An Integer count of milliseconds. For example, 30 seconds is stored as 30000, and the largest
   * possible value is about 2,147,483 seconds.
   */
  @SerializedName("answerTime")
  private Integer answerTime = null;
    
  @SerializedName("imageUrl")
  private String imageUrl = null;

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
   * Get displayText
   * @return displayText
  **/
  @ApiModelProperty(value = "")
  public List<DisplayedWordVo> getDisplayText() {
    return displayText;
  }

  public void setDisplayText(List<DisplayedWordVo> displayText) {
    this.displayText = displayText;
  }

 /**
   * Get refText
   * @return refText
  **/
  @ApiModelProperty(value = "")
  public List<RefWordVo> getRefText() {
    return refText;
  }

  public void setRefText(List<RefWordVo> refText) {
    this.refText = refText;
  }

 /**
   * 演员（PIL、PIL1、PIL2、CTL、GND）
   * @return actor
  **/
  @ApiModelProperty(value = "演员（PIL、PIL1、PIL2、CTL、GND）")
  public String getActor() {
    return actor;
  }

  public void setActor(String actor) {
    this.actor = actor;
  }

 /**
   * 音频url
   * @return audioUrl
  **/
  @ApiModelProperty(value = "音频url")
  public String getAudioUrl() {
    return audioUrl;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

 /**
   * 可用答题时长ms
   * @return answerTime
  **/
  @ApiModelProperty(value = "可用答题时长ms")
  public Integer getAnswerTime() {
    return answerTime;
  }

  public void setAnswerTime(Integer answerTime) {
    this.answerTime = answerTime;
  }

 /**
   * 图片url
   * @return imageUrl
  **/
  @ApiModelProperty(value = "图片url")
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

 

  @Override
  public String toString()  {
    // Writes one line per field. The two lists print through List.toString, which calls each word
    // element's own toString.
    StringBuilder sb = new StringBuilder();
    sb.append("class CommunicationDialogueItemVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  displayText: ").append(displayText).append("\n");
    sb.append("  refText: ").append(refText).append("\n");
    sb.append("  actor: ").append(actor).append("\n");
    sb.append("  audioUrl: ").append(audioUrl).append("\n");
    sb.append("  answerTime: ").append(answerTime).append("\n");
    sb.append("  imageUrl: ").append(imageUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

    public CommunicationDialogueItemVo() {}
    
    /**
     * displayText and refText are Lists with different element types, so swapping them does not
     * compile. actor and audioUrl, however, are adjacent Strings, and swapping them still
     * compiles.
     */
    public CommunicationDialogueItemVo(Long id, List<DisplayedWordVo> displayText, List<RefWordVo> refText, String actor, String audioUrl, Integer answerTime, String imageUrl) {
        this.id = id;
          
        this.displayText = displayText;
          
        this.refText = refText;
          
        this.actor = actor;
          
        this.audioUrl = audioUrl;
          
        this.answerTime = answerTime;
          
        this.imageUrl = imageUrl;
      }
}
