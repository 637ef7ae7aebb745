/*
 * Holds a feedback text together with the section and question it refers to, as a Gson-mapped
 * bean. Both ids are Strings here, so they travel as JSON strings rather than numbers, and nothing
 * in this class checks that they hold digits.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class FeedbackForm implements Serializable {

  @SerializedName("content")
  private String content = null;

  /**
   * Stored as a String, so any text, including an empty string, is accepted unchanged.
   */
  @SerializedName("sectionId")
  private String sectionId = null;

  @SerializedName("questionItemId")
  private String questionItemId = null;

  public FeedbackForm() {
  }

  /**
   * Arguments go in the order content, sectionId, questionItemId; because all three are Strings,
   * swapping two of them still compiles and puts the values in the wrong fields.
   */
  public FeedbackForm(String content, String sectionId, String questionItemId) {
    this.content = content;
    this.sectionId = sectionId;
    this.questionItemId = questionItemId;
  }

  /**
   * 反馈内容
   * @return content
  **/
  @ApiModelProperty(value = "反馈内容")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * section id
   * @return sectionId
  **/
  @ApiModelProperty(value = "section id")
  public String getSectionId() {
    return sectionId;
  }

  public void setSectionId(String sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * 题目id
   * @return questionItemId
  **/
  @ApiModelProperty(value = "题目id")
  public String getQuestionItemId() {
    return questionItemId;
  }

  public void setQuestionItemId(String questionItemId) {
    this.questionItemId = questionItemId;
  }

  /**
   * Prints the three fields in declaration order, one per line, with null for any that are unset.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeedbackForm {\n");
    sb.append("  content: ").append(content).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  questionItemId: ").append(questionItemId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
