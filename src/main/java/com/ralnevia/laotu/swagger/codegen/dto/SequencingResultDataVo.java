/*
 * Carries the result of a sequencing drill: the expected tokens, the user's tokens and a
 * correctness flag. Gson binds each to its JSON key. The flag is stored as sent and is never
 * computed from the two lists, so ["I","am"] in both lists can still come with correct false.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SequencingResultDataVo implements Serializable {

  @SerializedName("correctAnswer")
  private List<String> correctAnswer = null;

  @SerializedName("userAnswer")
  private List<String> userAnswer = null;

  /**
   * Boxed, so a missing key gives null rather than false.
   */
  @SerializedName("correct")
  private Boolean correct = null;

  public SequencingResultDataVo() {
  }

  /**
   * Stores both list references without copying, so later changes to the caller's lists appear
   * here.
   */
  public SequencingResultDataVo(List<String> correctAnswer, List<String> userAnswer, Boolean correct) {
    this.correctAnswer = correctAnswer;
    this.userAnswer = userAnswer;
    this.correct = correct;
  }

  /**
   * 正确答案
   * @return correctAnswer
  **/
  @ApiModelProperty(value = "正确答案")
  public List<String> getCorrectAnswer() {
    return correctAnswer;
  }

  public void setCorrectAnswer(List<String> correctAnswer) {
    this.correctAnswer = correctAnswer;
  }

  /**
   * 用户答案
   * @return userAnswer
  **/
  @ApiModelProperty(value = "用户答案")
  public List<String> getUserAnswer() {
    return userAnswer;
  }

  public void setUserAnswer(List<String> userAnswer) {
    this.userAnswer = userAnswer;
  }

  /**
   * 正确与否
   * @return correct
  **/
  @ApiModelProperty(value = "正确与否")
  public Boolean getCorrect() {
    return correct;
  }

  public void setCorrect(Boolean correct) {
    this.correct = correct;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SequencingResultDataVo {\n");
    // List.toString renders each list as bracketed, comma-separated elements, for example [I, am];
    // a missing list prints as null.
    sb.append("  correctAnswer: ").append(correctAnswer).append("\n");
    sb.append("  userAnswer: ").append(userAnswer).append("\n");
    sb.append("  correct: ").append(correct).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
