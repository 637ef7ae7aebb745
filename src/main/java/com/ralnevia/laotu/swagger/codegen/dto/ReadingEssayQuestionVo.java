/*
 * Holds one reading-essay question as an id, the question text and a content string. Gson maps
 * each to a JSON key of the same name. text and content are independent fields, so filling one
 * never changes the other.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ReadingEssayQuestionVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  /**
   * The question wording, kept separate from content so that writing an answer into content leaves
   * it unchanged.
   */
  @SerializedName("text")
  private String text = null;

  /**
   * Client-side: the user's typed answer, or the URL of the uploaded file.
   */
  @SerializedName("content")
  private String content = null;

  public ReadingEssayQuestionVo() {
  }

  /**
   * text and content are both String, so swapping them compiles and puts the answer where the
   * question belongs.
   */
  public ReadingEssayQuestionVo(Long id, String text, String content) {
    this.id = id;
    this.text = text;
    this.content = content;
  }

  /**
   * id
   * @return id
  **/
  @ApiModelProperty(value = "id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 内容
   * @return text
  **/
  @ApiModelProperty(value = "内容")
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * 作答内容
   * @return content
  **/
  @ApiModelProperty(value = "作答内容")
  public String getContent() {
    // Returns null until an answer has been set or received.
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReadingEssayQuestionVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  text: ").append(text).append("\n");
    sb.append("  content: ").append(content).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
