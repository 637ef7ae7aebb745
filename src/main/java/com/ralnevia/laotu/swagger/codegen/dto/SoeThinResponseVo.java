/*
 * Carries a reduced evaluation result without id, request, session or audio fields. It holds the
 * per-word results, the words as displayed, the reference words, and the overall scores. Gson maps
 * each field by its @SerializedName key, all fields start null, and the accessors store and return
 * values unchanged.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SoeThinResponseVo implements Serializable {

  @SerializedName("words")
  private List<WordRspVo> words = null;

  /**
   * displayText and refText are independent lists, and nothing in this class keeps them the same
   * length as words or aligns their indexes.
   */
  @SerializedName("displayText")
  private List<DisplayedWordVo> displayText = null;

  @SerializedName("refText")
  private List<RefWordVo> refText = null;

  @SerializedName("suggestedScore")
  private Double suggestedScore = null;

  @SerializedName("pronFluency")
  private Double pronFluency = null;

  @SerializedName("pronAccuracy")
  private Double pronAccuracy = null;

  @SerializedName("pronCompletion")
  private Double pronCompletion = null;

  public SoeThinResponseVo () {
    
  }

  /**
   * The argument order differs from SoeResponseVo's constructor, which begins with id, requestId
   * and sessionId, so a positional call cannot be copied between the two.
   */
  public SoeThinResponseVo (List<WordRspVo> words, List<DisplayedWordVo> displayText, List<RefWordVo> refText, Double suggestedScore, Double pronFluency, Double pronAccuracy, Double pronCompletion) {
    this.words = words;
    this.displayText = displayText;
    this.refText = refText;
    this.suggestedScore = suggestedScore;
    this.pronFluency = pronFluency;
    this.pronAccuracy = pronAccuracy;
    this.pronCompletion = pronCompletion;
  }

  
  /**
   * Get words
   * @return words
  **/
  @ApiModelProperty("")
  public List<WordRspVo> getWords() {
    return words;
  }

  public void setWords(List<WordRspVo> words) {
    this.words = words;
  }

  
  /**
   * Get displayText
   * @return displayText
  **/
  @ApiModelProperty("")
  public List<DisplayedWordVo> getDisplayText() {
    // Returns the stored list reference, so a caller's edits change this object.
    return displayText;
  }

  public void setDisplayText(List<DisplayedWordVo> displayText) {
    this.displayText = displayText;
  }

  
  /**
   * Get refText
   * @return refText
  **/
  @ApiModelProperty("")
  public List<RefWordVo> getRefText() {
    return refText;
  }

  public void setRefText(List<RefWordVo> refText) {
    this.refText = refText;
  }

  
  /**
   * 建议评分，取值范围[0,100]
   * @return suggestedScore
  **/
  @ApiModelProperty("建议评分，取值范围[0,100]")
  public Double getSuggestedScore() {
    return suggestedScore;
  }

  public void setSuggestedScore(Double suggestedScore) {
    this.suggestedScore = suggestedScore;
  }

  
  /**
   * 发音流利度，取值范围[0, 1]，当为词模式时，取值无意义；
   * @return pronFluency
  **/
  @ApiModelProperty("发音流利度，取值范围[0, 1]，当为词模式时，取值无意义；")
  public Double getPronFluency() {
    return pronFluency;
  }

  public void setPronFluency(Double pronFluency) {
    this.pronFluency = pronFluency;
  }

  
  /**
   * 发音精准度，取值范围[-1, 100]，当取-1时指完全不匹配，当为句子模式时，是所有已识别单词准确度的加权平均值
   * @return pronAccuracy
  **/
  @ApiModelProperty("发音精准度，取值范围[-1, 100]，当取-1时指完全不匹配，当为句子模式时，是所有已识别单词准确度的加权平均值")
  public Double getPronAccuracy() {
    return pronAccuracy;
  }

  public void setPronAccuracy(Double pronAccuracy) {
    this.pronAccuracy = pronAccuracy;
  }

  
  /**
   * 发音完整度，取值范围[0, 1]，当为词模式时，取值无意义；]
   * @return pronCompletion
  **/
  @ApiModelProperty("发音完整度，取值范围[0, 1]，当为词模式时，取值无意义；]")
  public Double getPronCompletion() {
    return pronCompletion;
  }

  public void setPronCompletion(Double pronCompletion) {
    this.pronCompletion = pronCompletion;
  }


  @Override
  public String toString()  {
    // Prints seven field lines; the three lists are expanded through their elements' toString, so
    // long word lists produce long output.
    return "class SoeThinResponseVo {\n" +
             "  words: " + words + "\n" +
             "  displayText: " + displayText + "\n" +
             "  refText: " + refText + "\n" +
             "  suggestedScore: " + suggestedScore + "\n" +
             "  pronFluency: " + pronFluency + "\n" +
             "  pronAccuracy: " + pronAccuracy + "\n" +
             "  pronCompletion: " + pronCompletion + "\n" +
             "}\n";
  }
}
