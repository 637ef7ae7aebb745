/*
 * Carries one submitted read-back answer: the question id with its section and course ids, the
 * time spent, and a nested SoeResponseVo payload. Each field is mapped to JSON by Gson's
 * @SerializedName. Fields are set through the five-argument constructor or the setters and read
 * through the getters, and none of them is validated.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ReadbackAnswerVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  @SerializedName("courseId")
  private Long courseId = null;

  /**
   * This class does not fix a unit for costTime. It is a plain Long passed through as received,
   * and it may be null.
   */
  @SerializedName("costTime")
  private Long costTime = null;

  /**
   * setData and getData pass the same SoeResponseVo object through without copying it, so a change
   * made to that object after setting is visible to every holder.
   */
  @SerializedName("data")
  private SoeResponseVo data = null;

  public ReadbackAnswerVo() {}

  public ReadbackAnswerVo(
    Long id,
    Long sectionId,
    Long courseId,
    Long costTime,
    SoeResponseVo data) {
    this.id = id;
    this.sectionId = sectionId;
    this.courseId = courseId;
    this.costTime = costTime;
    this.data = data;
  }

  /**
   * 题目id
   * @return id
   */
  @ApiModelProperty(value = "题目id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * section id
   * @return sectionId
   */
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
   */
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
   */
  @ApiModelProperty(value = "答题花费的时间")
  public Long getCostTime() {
    return costTime;
  }

  public void setCostTime(Long costTime) {
    this.costTime = costTime;
  }

  /**
   * Get data
   * @return data
   */
  @ApiModelProperty(value = "")
  public SoeResponseVo getData() {
    return data;
  }

  public void setData(SoeResponseVo data) {
    this.data = data;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReadbackAnswerVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  courseId: ").append(courseId).append("\n");
    sb.append("  costTime: ").append(costTime).append("\n");
    // The data field is appended through its own toString, so the nested object's format decides
    // how this line looks.
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
