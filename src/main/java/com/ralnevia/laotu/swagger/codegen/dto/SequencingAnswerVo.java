/*
 * Carries one submitted answer to a sequencing drill as a mutable bean. Gson maps it to and from
 * JSON under the @SerializedName keys, and Swagger documents it from the getter annotations. It
 * ties the answer to a drill id, its section and course ids, the time taken, and a list of strings
 * that holds the answer content.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SequencingAnswerVo implements Serializable{
  
  
  @SerializedName("id")
  private Long id = null;
  @SerializedName("sectionId")
  private Long sectionId = null;
  @SerializedName("courseId")
  private Long courseId = null;
  @SerializedName("costTime")
  private Long costTime = null;
  /**
   * The list is stored by reference in both the constructor and setData, with no copy made here.
   * Later changes the caller makes to that list show up in this bean. A missing key leaves the
   * field null rather than an empty list.
   */
  @SerializedName("data")
  private List<String> data = null;

  public SequencingAnswerVo() {}

  public SequencingAnswerVo(
	Long id,
	Long sectionId,
	Long courseId,
	Long costTime,
	List<String> data
) {
    this.id = id;
    this.sectionId = sectionId;
    this.courseId = courseId;
    this.costTime = costTime;
    this.data = data;
  }

  /**
   * 题目id
   **/
  @ApiModelProperty("题目id")
  public Long getId() {
    return this.id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * section id
   **/
  @ApiModelProperty("section id")
  public Long getSectionId() {
    return this.sectionId;
  }
  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * 课程 id
   **/
  @ApiModelProperty("课程 id")
  public Long getCourseId() {
    return this.courseId;
  }
  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  /**
   * 答题花费的时间
   **/
  @ApiModelProperty("答题花费的时间")
  public Long getCostTime() {
    return this.costTime;
  }
  public void setCostTime(Long costTime) {
    this.costTime = costTime;
  }

  @ApiModelProperty("")
  public List<String> getData() {
    return this.data;
  }
  public void setData(List<String> data) {
    this.data = data;
  }


  @Override
  public String toString()  {
    // Each field gets one line. The data list prints through its own toString, so a standard list
    // holding "I" and "go" appears as "  data: [I, go]".
    StringBuilder sb = new StringBuilder();
    sb.append("class SequencingAnswerVo {\n");

    sb.append("  id: ").append(this.id).append("\n");
    sb.append("  sectionId: ").append(this.sectionId).append("\n");
    sb.append("  courseId: ").append(this.courseId).append("\n");
    sb.append("  costTime: ").append(this.costTime).append("\n");
    sb.append("  data: ").append(this.data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
