/*
 * Describes the evaluation of one recording: its id, displayed words, audio location, a
 * correctness flag and the individual scores. SoeCompositeVisualResultVo collects these in its
 * data list. Gson maps each field by its @SerializedName key, every field defaults to null, and no
 * method here computes or validates a value.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SoeVisualResultVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("displayedText")
  private List<DisplayedWordVo> displayedText = null;

  @SerializedName("audioUrl")
  private String audioUrl = null;

  /**
   * Because the field is a Boolean, it has three states: true, false, and null when unset. Nothing
   * in this class derives it from pronAccuracy, so whoever fills the object must set it to match.
   */
  @SerializedName("correct")
  private Boolean correct = null;

  @SerializedName("score")
  private Double score = null;

  @SerializedName("pronFluency")
  private Double pronFluency = null;

  @SerializedName("pronAccuracy")
  private Double pronAccuracy = null;

  @SerializedName("pronCompletion")
  private Double pronCompletion = null;

  /**
   * An independent measure; no code here ties its value to the correct flag or to the other
   * scores.
   */
  @SerializedName("pronCorrect")
  private Double pronCorrect = null;

  public SoeVisualResultVo () {
    
  }

  /**
   * Stores all nine arguments as given, including the displayedText list by reference, with no
   * range checks on any score.
   */
  public SoeVisualResultVo (Long id, List<DisplayedWordVo> displayedText, String audioUrl, Boolean correct, Double score, Double pronFluency, Double pronAccuracy, Double pronCompletion, Double pronCorrect) {
    this.id = id;
    this.displayedText = displayedText;
    this.audioUrl = audioUrl;
    this.correct = correct;
    this.score = score;
    this.pronFluency = pronFluency;
    this.pronAccuracy = pronAccuracy;
    this.pronCompletion = pronCompletion;
    this.pronCorrect = pronCorrect;
  }

  
  /**
   * 数据库中录音文本id
   * @return id
  **/
  @ApiModelProperty("数据库中录音文本id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  
  /**
   * Get displayedText
   * @return displayedText
  **/
  @ApiModelProperty("")
  public List<DisplayedWordVo> getDisplayedText() {
    return displayedText;
  }

  public void setDisplayedText(List<DisplayedWordVo> displayedText) {
    this.displayedText = displayedText;
  }

  
  /**
   * 答题语音地址
   * @return audioUrl
  **/
  @ApiModelProperty("答题语音地址")
  public String getAudioUrl() {
    return audioUrl;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  
  /**
   * 字母、数字评分结果中有pronAccuracy为-1的情况，则为false，否则为true
   * @return correct
  **/
  @ApiModelProperty("字母、数字评分结果中有pronAccuracy为-1的情况，则为false，否则为true")
  public Boolean getCorrect() {
    // Returns the Boolean object, so unboxing a null result into a primitive boolean throws a
    // NullPointerException.
    return correct;
  }

  public void setCorrect(Boolean correct) {
    this.correct = correct;
  }

  
  /**
   * 每段录音自定义评分，取值范围[0,100]
   * @return score
  **/
  @ApiModelProperty("每段录音自定义评分，取值范围[0,100]")
  public Double getScore() {
    return score;
  }

  public void setScore(Double score) {
    this.score = score;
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
   * 发音完整度，取值范围[0, 1]，当为词模式时，取值无意义；
   * @return pronCompletion
  **/
  @ApiModelProperty("发音完整度，取值范围[0, 1]，当为词模式时，取值无意义；")
  public Double getPronCompletion() {
    return pronCompletion;
  }

  public void setPronCompletion(Double pronCompletion) {
    this.pronCompletion = pronCompletion;
  }

  
  /**
   * 航空单词字母发音正确率
   * @return pronCorrect
  **/
  @ApiModelProperty("航空单词字母发音正确率")
  public Double getPronCorrect() {
    return pronCorrect;
  }

  public void setPronCorrect(Double pronCorrect) {
    this.pronCorrect = pronCorrect;
  }


  @Override
  public String toString()  {
    // Uses the same dump format as the other DTOs. Printed inside SoeCompositeVisualResultVo's
    // data list, each object's lines sit between the list's brackets, separated by ", ".
    return "class SoeVisualResultVo {\n" +
             "  id: " + id + "\n" +
             "  displayedText: " + displayedText + "\n" +
             "  audioUrl: " + audioUrl + "\n" +
             "  correct: " + correct + "\n" +
             "  score: " + score + "\n" +
             "  pronFluency: " + pronFluency + "\n" +
             "  pronAccuracy: " + pronAccuracy + "\n" +
             "  pronCompletion: " + pronCompletion + "\n" +
             "  pronCorrect: " + pronCorrect + "\n" +
             "}\n";
  }
}
