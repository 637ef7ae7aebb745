/*
 * Describes one displayed token of a text, either a word or a punctuation mark, as a Gson-mapped
 * data object. It records the token's colour level, whether it is underlined, the span it covers
 * in a reference word list, and two pronunciation scores. Each field is read and written through a
 * plain getter and setter and printed by toString, and no method here checks the documented
 * ranges.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public  class DisplayedWordVo implements Serializable {
  
  @SerializedName("word")
  private String word = null;
  /**
   * Gson maps this field by its annotation, so the JSON key is isPunctuation even though the
   * getter is named getIsPunctuation. The same holds for isUnderline.
   */
  @SerializedName("isPunctuation")
  private Boolean isPunctuation = null;
  @SerializedName("colorLevel")
  private Integer colorLevel = null;
  /**
   * The span is half-open: with refBeginIndex 2 and refEndIndex 4, the token covers reference
   * entries 2 and 3, a length of 4 − 2 = 2. Both indices start as null.
   */
  @SerializedName("refBeginIndex")
  private Integer refBeginIndex = null;
  @SerializedName("refEndIndex")
  private Integer refEndIndex = null;
  @SerializedName("isUnderline")
  private Boolean isUnderline = null;
  /**
   * pronAccuracy and pronFluency use different scales, −1 to 100 against 0 to 1, so a fluency of
   * 0.8 must be multiplied by 100 before it sits on the accuracy scale. The −1 value also skews
   * any plain average of accuracies.
   */
  @SerializedName("pronAccuracy")
  private Double pronAccuracy = null;
  @SerializedName("pronFluency")
  private Double pronFluency = null;

  public DisplayedWordVo () {

  }

  /**
   * Arguments are stored in order. refBeginIndex and refEndIndex are adjacent Integers, and
   * pronAccuracy and pronFluency are adjacent Doubles, so swapping either pair compiles without
   * complaint.
   */
  public DisplayedWordVo (String word, Boolean isPunctuation, Integer colorLevel, Integer refBeginIndex, Integer refEndIndex, Boolean isUnderline, Double pronAccuracy, Double pronFluency) {
    this.word = word;
    this.isPunctuation = isPunctuation;
    this.colorLevel = colorLevel;
    this.refBeginIndex = refBeginIndex;
    this.refEndIndex = refEndIndex;
    this.isUnderline = isUnderline;
    this.pronAccuracy = pronAccuracy;
    this.pronFluency = pronFluency;
  }

  
  /**
   * 当前词
  **/
  @ApiModelProperty("当前词")
  public String getWord() {
    return word;
  }
  public void setWord(String word) {
    this.word = word;
  }

  
  /**
   * 是否为标点
  **/
  @ApiModelProperty("是否为标点")
  public Boolean getIsPunctuation() {
    return isPunctuation;
  }
  public void setIsPunctuation(Boolean isPunctuation) {
    this.isPunctuation = isPunctuation;
  }

  
  /**
   * -1红色，0黑色，1绿色
  **/
  @ApiModelProperty("-1红色，0黑色，1绿色")
  public Integer getColorLevel() {
    return colorLevel;
  }
  public void setColorLevel(Integer colorLevel) {
    this.colorLevel = colorLevel;
  }

  
  /**
   * 在RefWord List中的开始下标（含当前）
  **/
  @ApiModelProperty("在RefWord List中的开始下标（含当前）")
  public Integer getRefBeginIndex() {
    return refBeginIndex;
  }
  public void setRefBeginIndex(Integer refBeginIndex) {
    this.refBeginIndex = refBeginIndex;
  }

  
  /**
   * 在RefWord List中的结束下标（不含当前）
  **/
  @ApiModelProperty("在RefWord List中的结束下标（不含当前）")
  public Integer getRefEndIndex() {
    return refEndIndex;
  }
  public void setRefEndIndex(Integer refEndIndex) {
    this.refEndIndex = refEndIndex;
  }

  
  /**
   * 是否加下划线（标记替换练习选项）
  **/
  @ApiModelProperty("是否加下划线（标记替换练习选项）")
  public Boolean getIsUnderline() {
    return isUnderline;
  }
  public void setIsUnderline(Boolean isUnderline) {
    this.isUnderline = isUnderline;
  }

  
  /**
   * 音节发音准确度，取值范围[-1, 100]，当取-1时指完全不匹配
  **/
  @ApiModelProperty("音节发音准确度，取值范围[-1, 100]，当取-1时指完全不匹配")
  public Double getPronAccuracy() {
    return pronAccuracy;
  }
  public void setPronAccuracy(Double pronAccuracy) {
    this.pronAccuracy = pronAccuracy;
  }

  
  /**
   * 单词发音流利度，取值范围[0, 1]
  **/
  @ApiModelProperty("单词发音流利度，取值范围[0, 1]")
  public Double getPronFluency() {
    return pronFluency;
  }
  public void setPronFluency(Double pronFluency) {
    this.pronFluency = pronFluency;
  }

  
  @Override
  public String toString()  {
    // Prints each field on its own line. Double values print through Double.toString, so an
    // accuracy of 85 appears as 85.0.
    StringBuilder sb = new StringBuilder();
    sb.append("class DisplayedWordVo {\n");
    
    sb.append("  word: ").append(word).append("\n");
    sb.append("  isPunctuation: ").append(isPunctuation).append("\n");
    sb.append("  colorLevel: ").append(colorLevel).append("\n");
    sb.append("  refBeginIndex: ").append(refBeginIndex).append("\n");
    sb.append("  refEndIndex: ").append(refEndIndex).append("\n");
    sb.append("  isUnderline: ").append(isUnderline).append("\n");
    sb.append("  pronAccuracy: ").append(pronAccuracy).append("\n");
    sb.append("  pronFluency: ").append(pronFluency).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
}
