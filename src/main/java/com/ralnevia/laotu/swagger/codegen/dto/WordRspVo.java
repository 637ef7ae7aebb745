/*
 * Holds one word's speech-evaluation result as a Gson-mapped, Swagger-documented data object.
 * Timing, accuracy, fluency and match fields are set through either constructor or the setters and
 * come back unchanged. Per-phone details are kept in the phoneInfos list, and toString lists all
 * seven fields for logging.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class WordRspVo implements Serializable {
  
  
  /**
   * Times are whole milliseconds, and nothing keeps memBeginTime at or below memEndTime; a word
   * from 120 to 480 ms lasts 480 - 120 = 360 ms only when callers do that subtraction themselves.
   */
  @SerializedName("memBeginTime")
  private Integer memBeginTime = null;
  
  @SerializedName("memEndTime")
  private Integer memEndTime = null;
  
  /**
   * The -1 sentinel lies inside the documented range, so averaging accuracies without filtering it
   * out lowers the result; scores 90 and -1 average to 44.5.
   */
  @SerializedName("pronAccuracy")
  private Double pronAccuracy = null;
  
  @SerializedName("pronFluency")
  private Double pronFluency = null;
  
  @SerializedName("word")
  private String word = null;
  
  /**
   * A bare Integer code from the list on getMatchTag; the setter accepts any value, including
   * null.
   */
  @SerializedName("matchTag")
  private Integer matchTag = null;
  
  @SerializedName("phoneInfos")
  private List<PhoneInfoVo> phoneInfos = null;

  /**
   * Empty constructor
   **/
  public WordRspVo() {
    
  }
  
  /**
   * Fully parameterized constructor
   **/
  public WordRspVo(
      Integer memBeginTime, 
      Integer memEndTime, 
      Double pronAccuracy, 
      Double pronFluency, 
      String word, 
      Integer matchTag, 
      List<PhoneInfoVo> phoneInfos
  ) {
    this.memBeginTime = memBeginTime;
    this.memEndTime = memEndTime;
    this.pronAccuracy = pronAccuracy;
    this.pronFluency = pronFluency;
    this.word = word;
    this.matchTag = matchTag;
    // The list is stored by reference, not copied.
    this.phoneInfos = phoneInfos;
  }


  /**
   * 当前音节语音起始时间点，单位为ms
   **/
  @ApiModelProperty(value = "当前音节语音起始时间点，单位为ms")
  public Integer getMemBeginTime() {
    return memBeginTime;
  }

  public void setMemBeginTime(Integer memBeginTime) {
    this.memBeginTime = memBeginTime;
  }

  /**
   * 当前音节语音终止时间点，单位为ms
   **/
  @ApiModelProperty(value = "当前音节语音终止时间点，单位为ms")
  public Integer getMemEndTime() {
    return memEndTime;
  }

  public void setMemEndTime(Integer memEndTime) {
    this.memEndTime = memEndTime;
  }

  /**
   * 音节发音准确度，取值范围[-1, 100]，当取-1时指完全不匹配
   **/
  @ApiModelProperty(value = "音节发音准确度，取值范围[-1, 100]，当取-1时指完全不匹配")
  public Double getPronAccuracy() {
    return pronAccuracy;
  }

  public void setPronAccuracy(Double pronAccuracy) {
    this.pronAccuracy = pronAccuracy;
  }

  /**
   * 单词发音流利度，取值范围[0, 1]
   **/
  @ApiModelProperty(value = "单词发音流利度，取值范围[0, 1]")
  public Double getPronFluency() {
    return pronFluency;
  }

  public void setPronFluency(Double pronFluency) {
    this.pronFluency = pronFluency;
  }

  /**
   * 当前词
   **/
  @ApiModelProperty(value = "当前词")
  public String getWord() {
    return word;
  }

  public void setWord(String word) {
    this.word = word;
  }

  /**
   * 当前词与输入语句的匹配情况，0：匹配单词、1：新增单词、2：缺少单词、3：错读的词、4：未录入单词。
   **/
  @ApiModelProperty(value = "当前词与输入语句的匹配情况，0：匹配单词、1：新增单词、2：缺少单词、3：错读的词、4：未录入单词。")
  public Integer getMatchTag() {
    return matchTag;
  }

  public void setMatchTag(Integer matchTag) {
    this.matchTag = matchTag;
  }

  @ApiModelProperty(value = "发音流利度，取值范围[0, 1]，当为词模式时，取值无意义；")
  public List<PhoneInfoVo> getPhoneInfos() {
    return phoneInfos;
  }

  public void setPhoneInfos(List<PhoneInfoVo> phoneInfos) {
    this.phoneInfos = phoneInfos;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WordRspVo {\n");
    
    sb.append("  memBeginTime: ").append(memBeginTime).append("\n");
    sb.append("  memEndTime: ").append(memEndTime).append("\n");
    sb.append("  pronAccuracy: ").append(pronAccuracy).append("\n");
    sb.append("  pronFluency: ").append(pronFluency).append("\n");
    sb.append("  word: ").append(word).append("\n");
    sb.append("  matchTag: ").append(matchTag).append("\n");
    // Printed through the list's toString, which calls toString on each element in turn.
    sb.append("  phoneInfos: ").append(phoneInfos).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
