/*
 * Holds the evaluation returned for one dialogue item: identifiers, the answer audio location,
 * per-word results in words, and the overall scores. Gson maps each field by its @SerializedName
 * key and Swagger documents it. All fields default to null, and the getters and setters pass
 * values straight through with no checks or conversion.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SoeResponseVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  /**
   * This class neither generates nor checks requestId or sessionId, so both stay null until they
   * are set.
   */
  @SerializedName("requestId")
  private String requestId = null;

  @SerializedName("sessionId")
  private String sessionId = null;

  /**
   * Both the constructor and setWords keep the caller's list by reference without copying it.
   */
  @SerializedName("words")
  private List<WordRspVo> words = null;

  @SerializedName("audioUrl")
  private String audioUrl = null;

  /**
   * Stored as a Double with no range enforcement, so any value outside the documented range passes
   * through unchanged.
   */
  @SerializedName("suggestedScore")
  private Double suggestedScore = null;

  @SerializedName("pronFluency")
  private Double pronFluency = null;

  @SerializedName("pronAccuracy")
  private Double pronAccuracy = null;

  @SerializedName("pronCompletion")
  private Double pronCompletion = null;

  public SoeResponseVo () {
    
  }

  /**
   * Nine arguments, assigned one-to-one. Passing null for any of them leaves that field exactly as
   * the no-argument constructor would.
   */
  public SoeResponseVo (Long id, String requestId, String sessionId, List<WordRspVo> words, String audioUrl, Double suggestedScore, Double pronFluency, Double pronAccuracy, Double pronCompletion) {
    this.id = id;
    this.requestId = requestId;
    this.sessionId = sessionId;
    this.words = words;
    this.audioUrl = audioUrl;
    this.suggestedScore = suggestedScore;
    this.pronFluency = pronFluency;
    this.pronAccuracy = pronAccuracy;
    this.pronCompletion = pronCompletion;
  }

  
  /**
   * dialogue item id
   * @return id
  **/
  @ApiModelProperty("dialogue item id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  
  /**
   * 唯一请求 ID，每次请求都会返回。定位问题时需要提供该次请求的 RequestId
   * @return requestId
  **/
  @ApiModelProperty("唯一请求 ID，每次请求都会返回。定位问题时需要提供该次请求的 RequestId")
  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  
  /**
   * SessionId 是 String 语音段唯一标识，一个完整语音一个SessionId。
   * @return sessionId
  **/
  @ApiModelProperty("SessionId 是 String 语音段唯一标识，一个完整语音一个SessionId。")
  public String getSessionId() {
    return sessionId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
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
    // Prints one line per field in declaration order, and words is expanded through each
    // WordRspVo's own toString. A fresh instance therefore prints a header, nine lines each ending
    // in ": null", and a closing brace.
    return "class SoeResponseVo {\n" +
             "  id: " + id + "\n" +
             "  requestId: " + requestId + "\n" +
             "  sessionId: " + sessionId + "\n" +
             "  words: " + words + "\n" +
             "  audioUrl: " + audioUrl + "\n" +
             "  suggestedScore: " + suggestedScore + "\n" +
             "  pronFluency: " + pronFluency + "\n" +
             "  pronAccuracy: " + pronAccuracy + "\n" +
             "  pronCompletion: " + pronCompletion + "\n" +
             "}\n";
  }
}
