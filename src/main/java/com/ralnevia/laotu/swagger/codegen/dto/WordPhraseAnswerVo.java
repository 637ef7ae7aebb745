/*
 * Carries one submitted answer to a word or phrase drill: the question, section and course ids,
 * the time spent, and a nested SoeResponseVo payload. Fields start as null, are only assigned with
 * no validation, and are mapped by Gson through their @SerializedName keys.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class WordPhraseAnswerVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  @SerializedName("courseId")
  private Long courseId = null;

  /**
   * This class sets no unit for costTime, so the value is stored exactly as the sender provides
   * it.
   */
  @SerializedName("costTime")
  private Long costTime = null;

  /**
   * The nested payload is kept by reference, so the constructor and setter share the given object
   * and do not copy it.
   */
  @SerializedName("data")
  private SoeResponseVo data = null;

  public WordPhraseAnswerVo() {}

  /**
   * Parameters follow field order. The four Long values can be swapped without a compile error, so
   * argument order matters.
   */
  public WordPhraseAnswerVo(
          Long id, Long sectionId, Long courseId, Long costTime, SoeResponseVo data) {
    this.id = id;
    this.sectionId = sectionId;
    this.courseId = courseId;
    this.costTime = costTime;
    this.data = data;
  }

  /**
   * 题目id
   *
   * @return id
   */
  @ApiModelProperty("题目id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * section id
   *
   * @return sectionId
   */
  @ApiModelProperty("section id")
  public Long getSectionId() {
    return sectionId;
  }

  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * 课程 id
   *
   * @return courseId
   */
  @ApiModelProperty("课程 id")
  public Long getCourseId() {
    return courseId;
  }

  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  /**
   * 答题花费的时间
   *
   * @return costTime
   */
  @ApiModelProperty("答题花费的时间")
  public Long getCostTime() {
    return costTime;
  }

  public void setCostTime(Long costTime) {
    this.costTime = costTime;
  }

  /**
   * Get data
   *
   * @return data
   */
  @ApiModelProperty("")
  public SoeResponseVo getData() {
    return data;
  }

  public void setData(SoeResponseVo data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "class WordPhraseAnswerVo {\n"
            + "  id: "
            + id
            + "\n"
            + "  sectionId: "
            + sectionId
            + "\n"
            + "  courseId: "
            + courseId
            + "\n"
            + "  costTime: "
            + costTime
            + "\n"
            + "  data: "
            + data
            + "\n"
            + "}\n";
  }
}
