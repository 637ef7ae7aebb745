/*
 * Holds one entry of a submitted cloze answer: the sub-question id and the text the user gave for
 * it. ClozeAnswerVo carries a list of these entries, and Gson maps both fields by their serialized
 * names.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ClozeAnswerDataVo implements Serializable {

  @SerializedName("questionId")
  private Long questionId = null;

  @SerializedName("userAnswer")
  private String userAnswer = null;

  public ClozeAnswerDataVo() {
  }

  /**
   * Both values are stored as given, and a null questionId or userAnswer is accepted.
   */
  public ClozeAnswerDataVo(Long questionId, String userAnswer) {
    this.questionId = questionId;
    this.userAnswer = userAnswer;
  }

  /**
   * 小题id
   * @return questionId
  **/
  @ApiModelProperty(value = "小题id")
  public Long getQuestionId() {
    return questionId;
  }

  public void setQuestionId(Long questionId) {
    this.questionId = questionId;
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

  @Override
  public String toString()  {
    // Prints both fields on separate lines, so the output is multi-line even when it is nested
    // inside the owning list's text.
    StringBuilder sb = new StringBuilder();
    sb.append("class ClozeAnswerDataVo {\n");
    sb.append("  questionId: ").append(questionId).append("\n");
    sb.append("  userAnswer: ").append(userAnswer).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
