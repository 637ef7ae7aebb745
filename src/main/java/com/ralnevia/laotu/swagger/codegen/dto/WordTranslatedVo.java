/*
 * Pairs a piece of text with its translation, two word lists and an audio location as a
 * Gson-mapped, Swagger-documented data object. Values go in through either constructor or the
 * setters and come back unchanged from the getters. toString writes each field on its own line.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class WordTranslatedVo implements Serializable {
  
  
  @SerializedName("id")
  private Long id = null;
  
  @SerializedName("text")
  private String text = null;
  
  @SerializedName("translatedText")
  private String translatedText = null;
  
  /**
   * displayText and refText are separate lists, and nothing here keeps their lengths or order
   * aligned.
   */
  @SerializedName("displayText")
  private List<DisplayedWordVo> displayText = null;
  
  @SerializedName("refText")
  private List<RefWordVo> refText = null;
  
  /**
   * A plain String; no URL format is checked when it is set.
   */
  @SerializedName("audioUrl")
  private String audioUrl = null;

  /**
   * Empty constructor
   **/
  public WordTranslatedVo() {
    
  }
  
  /**
   * Fully parameterized constructor
   **/
  public WordTranslatedVo(
      Long id, 
      String text, 
      String translatedText, 
      List<DisplayedWordVo> displayText, 
      List<RefWordVo> refText, 
      String audioUrl
  ) {
    this.id = id;
    this.text = text;
    this.translatedText = translatedText;
    // Both lists are kept by reference, so later changes to the caller's lists are visible here
    // and the reverse.
    this.displayText = displayText;
    this.refText = refText;
    this.audioUrl = audioUrl;
  }


  /**
   * id
   **/
  @ApiModelProperty(value = "id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 内容
   **/
  @ApiModelProperty(value = "内容")
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * 翻译
   **/
  @ApiModelProperty(value = "翻译")
  public String getTranslatedText() {
    return translatedText;
  }

  public void setTranslatedText(String translatedText) {
    this.translatedText = translatedText;
  }

  /**
   * The empty Swagger description leaves this property without explanatory text in generated API
   * docs.
   */
  @ApiModelProperty(value = "")
  public List<DisplayedWordVo> getDisplayText() {
    return displayText;
  }

  public void setDisplayText(List<DisplayedWordVo> displayText) {
    this.displayText = displayText;
  }

  @ApiModelProperty(value = "")
  public List<RefWordVo> getRefText() {
    return refText;
  }

  public void setRefText(List<RefWordVo> refText) {
    this.refText = refText;
  }

  /**
   * 音频url
   **/
  @ApiModelProperty(value = "音频url")
  public String getAudioUrl() {
    return audioUrl;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WordTranslatedVo {\n");
    
    // Null fields print as the text null rather than being skipped.
    sb.append("  id: ").append(id).append("\n");
    sb.append("  text: ").append(text).append("\n");
    sb.append("  translatedText: ").append(translatedText).append("\n");
    sb.append("  displayText: ").append(displayText).append("\n");
    sb.append("  refText: ").append(refText).append("\n");
    sb.append("  audioUrl: ").append(audioUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
