/*
 * Holds the graded comparison for one translation answer: the expected text, the user's text, a
 * correctness flag and a list of key words. It is nested as the data field of TranslationResultVo.
 * It is filled by Gson or by the four-argument constructor, which stores the list reference as
 * given.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class TranslationResultDataVo implements Serializable {
  
	
  /**
   * 正确答案
   **/
  
  @SerializedName("correctAnswer")
  private String correctAnswer = null;
  
	
  /**
   * 用户答案
   **/
  
  @SerializedName("userAnswer")
  private String userAnswer = null;
  
	
  /**
   * 正确与否
   **/
  
  @SerializedName("correct")
  private Boolean correct = null;
  
  /**
   * No description is attached to this field. Gson fills it from a JSON array of strings, and an
   * absent key leaves null rather than an empty list, so callers must handle both cases.
   */
  @SerializedName("keyWordList")
  private List<String> keyWordList = null;
  
  
  public TranslationResultDataVo() {}
  
  public TranslationResultDataVo(String correctAnswer, String userAnswer, Boolean correct, List<String> keyWordList) {
		this.correctAnswer = correctAnswer;
		this.userAnswer = userAnswer;
		this.correct = correct;
		this.keyWordList = keyWordList;
  }
  
  /**
   * 正确答案
   **/
   @ApiModelProperty("正确答案") 
  public String getCorrectAnswer() {
    return correctAnswer;
  }
  public void setCorrectAnswer(String correctAnswer) {
    this.correctAnswer = correctAnswer;
  }

  
  /**
   * 用户答案
   **/
   @ApiModelProperty("用户答案") 
  public String getUserAnswer() {
    return userAnswer;
  }
  public void setUserAnswer(String userAnswer) {
    this.userAnswer = userAnswer;
  }

  
  /**
   * 正确与否
   **/
   @ApiModelProperty("正确与否") 
  public Boolean getCorrect() {
    return correct;
  }
  /**
   * The flag is a boxed Boolean, so null is distinct from false. Code such as if (vo.getCorrect())
   * throws NullPointerException when the value was never set.
   */
  public void setCorrect(Boolean correct) {
    this.correct = correct;
  }

  
   @ApiModelProperty("") 
  public List<String> getKeyWordList() {
    return keyWordList;
  }
  public void setKeyWordList(List<String> keyWordList) {
    this.keyWordList = keyWordList;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TranslationResultDataVo {\n");
    
    sb.append("  correctAnswer: ").append(correctAnswer).append("\n");
    sb.append("  userAnswer: ").append(userAnswer).append("\n");
    sb.append("  correct: ").append(correct).append("\n");
    // The list prints in List.toString form, for example [a, b], or as null when it is unset.
    sb.append("  keyWordList: ").append(keyWordList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
