/*
 * Records a user's answer to one choice question (the question id, its section and course ids, the
 * time spent and the chosen answer), mapped by Gson through the @SerializedName keys.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ChoiceQuestionAnswerVo implements Serializable {
  /**
   * id is documented as the question id, so two answers to the same question share this value.
   */
  @SerializedName("id")
  private Long id = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  @SerializedName("courseId")
  private Long courseId = null;

  /**
   * costTime is documented as the time spent answering; the code fixes no unit, and the value may
   * be null.
   */
  @SerializedName("costTime")
  private Long costTime = null;

  /**
   * data holds the chosen answer as a single String and is not parsed or checked here, so it is
   * stored exactly as sent.
   */
  @SerializedName("data")
  private String data = null;

  public ChoiceQuestionAnswerVo() {
  }

  /**
   * Parameters follow field order; id, sectionId, courseId and costTime are all Long, so swapping
   * them compiles but corrupts the record.
   */
  public ChoiceQuestionAnswerVo(Long id, Long sectionId, Long courseId, Long costTime, String data) {
    this.id = id;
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

  @ApiModelProperty("用户选择的答案")
  public String getData() {
    return data;
  }
  public void setData(String data) {
    this.data = data;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChoiceQuestionAnswerVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  courseId: ").append(courseId).append("\n");
    sb.append("  costTime: ").append(costTime).append("\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
