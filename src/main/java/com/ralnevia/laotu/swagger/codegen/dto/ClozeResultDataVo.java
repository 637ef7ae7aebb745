/*
 * Carries one question's outcome within a cloze result: the question id, the expected and given
 * answers, and whether they matched. Gson reads and writes the four fields by the JSON keys in
 * @SerializedName, and ClozeResultVo holds a list of these under data.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(
    description = ""
)
	
public class ClozeResultDataVo implements Serializable {
  
    
  @SerializedName("questionId")
  private Long questionId = null;
    
  @SerializedName("correctAnswer")
  private String correctAnswer = null;
    
  @SerializedName("userAnswer")
  private String userAnswer = null;
    
  /**
   * A Boolean wrapper, so besides true and false it can be null when no verdict was sent. Callers
   * that unbox it must check for null first.
   */
  @SerializedName("correct")
  private Boolean correct = null;

  /**
   * 题目id
   * @return questionId
  **/
  @ApiModelProperty(value = "题目id")
  public Long getQuestionId() {
    return questionId;
  }

  public void setQuestionId(Long questionId) {
    this.questionId = questionId;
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

 

  @Override
  public String toString()  {
    // Writes one field per line with a two-space indent, and prints null fields as the word null.
    // For example, a record with only questionId 7 set gives questionId: 7 followed by three lines
    // ending in null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ClozeResultDataVo {\n");
    
    sb.append("  questionId: ").append(questionId).append("\n");
    sb.append("  correctAnswer: ").append(correctAnswer).append("\n");
    sb.append("  userAnswer: ").append(userAnswer).append("\n");
    sb.append("  correct: ").append(correct).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

    public ClozeResultDataVo() {}
    
    /**
     * Assigns the arguments in their declared order without any checks, so null arguments are kept
     * as given.
     */
    public ClozeResultDataVo(Long questionId, String correctAnswer, String userAnswer, Boolean correct) {
        this.questionId = questionId;
          
        this.correctAnswer = correctAnswer;
          
        this.userAnswer = userAnswer;
          
        this.correct = correct;
      }
}
