/*
 * Holds one piece of text in Chinese and English together with an audio URL, each field mapped by
 * Gson to its @SerializedName key.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class BilingualTextVo implements Serializable {
  @SerializedName("textZh")
  private String textZh = null;

  @SerializedName("textEn")
  private String textEn = null;

  @SerializedName("audioUrl")
  private String audioUrl = null;

  public BilingualTextVo() {
  }

  /**
   * Stores the three strings as given; any of them may be null, and the constructor does not check
   * for it.
   */
  public BilingualTextVo(String textZh, String textEn, String audioUrl) {
    this.textZh = textZh;
    this.textEn = textEn;
    this.audioUrl = audioUrl;
  }

  @ApiModelProperty("中文内容")
  public String getTextZh() {
    return textZh;
  }
  public void setTextZh(String textZh) {
    this.textZh = textZh;
  }

  @ApiModelProperty("英文内容")
  public String getTextEn() {
    return textEn;
  }
  public void setTextEn(String textEn) {
    this.textEn = textEn;
  }

  @ApiModelProperty("音频url")
  public String getAudioUrl() {
    return audioUrl;
  }
  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BilingualTextVo {\n");
    
    sb.append("  textZh: ").append(textZh).append("\n");
    sb.append("  textEn: ").append(textEn).append("\n");
    sb.append("  audioUrl: ").append(audioUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
