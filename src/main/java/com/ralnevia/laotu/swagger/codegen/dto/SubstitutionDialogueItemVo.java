/*
 * Holds one line of a dialogue exercise: an id, the words to display, the reference words, the
 * speaking actor and an audio link. The values are stored as given, and Gson maps them by their
 * SerializedName keys.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 对话题目
 **/
@ApiModel(description = "")
public class SubstitutionDialogueItemVo  implements Serializable {
  
  @SerializedName("id")
  private Long id = null;
  /**
   * displayText and refText are separate lists of different word types, and nothing here keeps
   * them the same length or in step.
   */
  @SerializedName("displayText")
  private List<DisplayedWordVo> displayText = null;
  @SerializedName("refText")
  private List<RefWordVo> refText = null;
  /**
   * actor is a free String, so the setter accepts any value, not only the codes in its Swagger
   * label, and the field stays null when the key is absent.
   */
  @SerializedName("actor")
  private String actor = null;
  @SerializedName("audioUrl")
  private String audioUrl = null;

  public SubstitutionDialogueItemVo() {
  }

  public SubstitutionDialogueItemVo(Long id, List<DisplayedWordVo> displayText, List<RefWordVo> refText, String actor, String audioUrl) {
    this.id = id;
    this.displayText = displayText;
    this.refText = refText;
    this.actor = actor;
    this.audioUrl = audioUrl;
  }

  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @ApiModelProperty("")
  public List<DisplayedWordVo> getDisplayText() {
    return displayText;
  }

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

  @ApiModelProperty("演员（PIL、PIL1、PIL2、CTL、GND）")
  public String getActor() {
    return actor;
  }

  public void setActor(String actor) {
    this.actor = actor;
  }

  @ApiModelProperty("音频url")
  public String getAudioUrl() {
    return audioUrl;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }


  /**
   * Nested lists print through their own toString, so the element type decides how each word
   * appears in this output.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubstitutionDialogueItemVo {\n");
           
    sb.append("  id: ").append(id).append("\n");
    sb.append("  displayText: ").append(displayText).append("\n");
    sb.append("  refText: ").append(refText).append("\n");
    sb.append("  actor: ").append(actor).append("\n");
    sb.append("  audioUrl: ").append(audioUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
