/*
 * Holds one submitted answer to a substitution item: ids tying it to the item, section and course,
 * the time spent, and a list of SoeResponseVo results. Gson maps each field by its SerializedName
 * key, and the Swagger labels sit on the getters. The class only stores what it is given.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers only this class, so writing an instance with Java serialization also needs
 * the data list and each element in it to be serializable.
 */
@ApiModel(description = "")
public class SubstitutionAnswerVo  implements Serializable {
  
  @SerializedName("id")
  private Long id = null;
  @SerializedName("substitutionItemId")
  private Long substitutionItemId = null;
  @SerializedName("sectionId")
  private Long sectionId = null;
  @SerializedName("courseId")
  private Long courseId = null;
  /**
   * costTime is stored as given with no unit or range applied, so a negative or null value passes
   * through unchanged.
   */
  @SerializedName("costTime")
  private Long costTime = null;
  /**
   * The list reference is stored and returned as is, so changes a caller makes to the list after
   * setting it also show up in this object.
   */
  @SerializedName("data")
  private List<SoeResponseVo> data = null;

  public SubstitutionAnswerVo() {
  }

  /**
   * Arguments follow field order, and the first five are all Long, so the compiler does not catch
   * a swapped id or time.
   */
  public SubstitutionAnswerVo(Long id, Long substitutionItemId, Long sectionId, Long courseId, Long costTime, List<SoeResponseVo> data) {
    this.id = id;
    this.substitutionItemId = substitutionItemId;
    this.sectionId = sectionId;
    this.courseId = courseId;
    this.costTime = costTime;
    this.data = data;
  }

  @ApiModelProperty("题目id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @ApiModelProperty("替换项id")
  public Long getSubstitutionItemId() {
    return substitutionItemId;
  }

  public void setSubstitutionItemId(Long substitutionItemId) {
    this.substitutionItemId = substitutionItemId;
  }

  @ApiModelProperty("section id")
  public Long getSectionId() {
    return sectionId;
  }

  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  @ApiModelProperty("课程 id")
  public Long getCourseId() {
    return courseId;
  }

  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  @ApiModelProperty("答题花费的时间")
  public Long getCostTime() {
    return costTime;
  }

  public void setCostTime(Long costTime) {
    this.costTime = costTime;
  }

  @ApiModelProperty("")
  public List<SoeResponseVo> getData() {
    return data;
  }

  public void setData(List<SoeResponseVo> data) {
    this.data = data;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubstitutionAnswerVo {\n");
           
    sb.append("  id: ").append(id).append("\n");
    sb.append("  substitutionItemId: ").append(substitutionItemId).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  courseId: ").append(courseId).append("\n");
    sb.append("  costTime: ").append(costTime).append("\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
