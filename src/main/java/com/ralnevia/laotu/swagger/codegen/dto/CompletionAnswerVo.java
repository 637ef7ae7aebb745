/*
 * Carries one submitted set of answers for a section: the section and course it belongs to, how
 * long answering took, and the user's answers as a list of strings. Gson reads and writes it
 * through the @SerializedName keys, and Swagger documents it through the annotations. Every field
 * is a boxed type that stays null until a constructor or setter fills it.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class CompletionAnswerVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  @SerializedName("courseId")
  private Long courseId = null;

  @SerializedName("costTime")
  private Long costTime = null;

  @SerializedName("data")
  private List<String> data = null;

  public CompletionAnswerVo() {
  }

  /**
   * Stores each argument as given. The list passed as data is the same object the getter later
   * returns, so changes the caller makes to it show through.
   */
  public CompletionAnswerVo(Long id, Long sectionId, Long courseId, Long costTime, List<String> data) {
    this.id = id;
    this.sectionId = sectionId;
    this.courseId = courseId;
    this.costTime = costTime;
    this.data = data;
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
   * section id
   * @return sectionId
  **/
  @ApiModelProperty(value = "section id")
  public Long getSectionId() {
    return sectionId;
  }

  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * 课程 id
   * @return courseId
  **/
  @ApiModelProperty(value = "课程 id")
  public Long getCourseId() {
    return courseId;
  }

  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  /**
   * 答题花费的时间
   * @return costTime
  **/
  @ApiModelProperty(value = "答题花费的时间")
  public Long getCostTime() {
    return costTime;
  }

  public void setCostTime(Long costTime) {
    this.costTime = costTime;
  }

  /**
   * 用户答案
   * @return data
  **/
  @ApiModelProperty(value = "用户答案")
  public List<String> getData() {
    return data;
  }

  public void setData(List<String> data) {
    this.data = data;
  }

  @Override
  public String toString()  {
    // Builds one line per field in declaration order, and unset fields print as null. data prints
    // through List.toString, so id 5 with answers ["a","b"] gives the lines "  id: 5" and "  data:
    // [a, b]".
    StringBuilder sb = new StringBuilder();
    sb.append("class CompletionAnswerVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  courseId: ").append(courseId).append("\n");
    sb.append("  costTime: ").append(costTime).append("\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
