/*
 * Holds the outcome of one answer as a Gson-mapped bean: the expected answer, the user's answer
 * and a correctness flag. MatchResultVo holds a list of these objects as its data field.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class MatchResultDataVo implements Serializable {

  @SerializedName("correctAnswer")
  private String correctAnswer = null;

  @SerializedName("userAnswer")
  private String userAnswer = null;

  /**
   * The flag is stored, not computed: nothing here compares correctAnswer with userAnswer, so it
   * can disagree with the two strings, and null is kept as a third state.
   */
  @SerializedName("correct")
  private Boolean correct = null;

  public MatchResultDataVo() {
  }

  /**
   * correctAnswer comes before userAnswer; both are Strings, so swapping them compiles and
   * reverses what the result shows.
   */
  public MatchResultDataVo(String correctAnswer, String userAnswer, Boolean correct) {
    this.correctAnswer = correctAnswer;
    this.userAnswer = userAnswer;
    this.correct = correct;
  }

  /**
   * 正确答案
   * @return correctAnswer
  **/
  @ApiModelProperty(value = "正确答案")
  public String getCorrectAnswer() {
    return correctAnswer;
  }

  public void setCorrectAnswer(String correctAnswer) {
    this.correctAnswer = correctAnswer;
  }

  /**
   * 用户答案
   * @return userAnswer
  **/
  @ApiModelProperty(value = "用户答案")
  public String getUserAnswer() {
    return userAnswer;
  }

  public void setUserAnswer(String userAnswer) {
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

  /**
   * Prints the three fields in declaration order, and this block is what appears for each entry
   * when MatchResultVo prints its data list.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MatchResultDataVo {\n");
    sb.append("  correctAnswer: ").append(correctAnswer).append("\n");
    sb.append("  userAnswer: ").append(userAnswer).append("\n");
    sb.append("  correct: ").append(correct).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
