/*
 * Carries the data for one portal page: three lists of course, own-course and daily word and
 * sentence entries, plus one StudyStatistics object. Each field is bound to a JSON key by Gson's
 * @SerializedName and described to Swagger by the model annotations. An instance is filled either
 * by the four-argument constructor or by the no-argument constructor followed by setters, and is
 * read back through the getters.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class PortalPageDataVo implements Serializable {

  /**
   * The JSON key comes from the annotation string, not from the field name. Renaming the Java
   * field leaves the wire format unchanged, while editing the annotation string changes the key
   * for every client.
   */
  @SerializedName("course")
  private List<CourseSummaryVo> course = null;

  @SerializedName("mineCourse")
  private List<CourseMineVo> mineCourse = null;

  @SerializedName("dailyWordSentence")
  private List<DailyWordSentenceVo> dailyWordSentence = null;

  @SerializedName("studyStatistics")
  private StudyStatistics studyStatistics = null;

  public PortalPageDataVo() {}

  /**
   * Stores the given list references as they are, without copying them, so later changes a caller
   * makes to those lists show through the getters.
   */
  public PortalPageDataVo(
    List<CourseSummaryVo> course,
    List<CourseMineVo> mineCourse,
    List<DailyWordSentenceVo> dailyWordSentence,
    StudyStatistics studyStatistics) {
    this.course = course;
    this.mineCourse = mineCourse;
    this.dailyWordSentence = dailyWordSentence;
    this.studyStatistics = studyStatistics;
  }

  /**
   * Get course
   * @return course
   */
  @ApiModelProperty(value = "")
  public List<CourseSummaryVo> getCourse() {
    return course;
  }

  public void setCourse(List<CourseSummaryVo> course) {
    this.course = course;
  }

  /**
   * Get mineCourse
   * @return mineCourse
   */
  @ApiModelProperty(value = "")
  public List<CourseMineVo> getMineCourse() {
    return mineCourse;
  }

  public void setMineCourse(List<CourseMineVo> mineCourse) {
    this.mineCourse = mineCourse;
  }

  /**
   * Get dailyWordSentence
   * @return dailyWordSentence
   */
  @ApiModelProperty(value = "")
  public List<DailyWordSentenceVo> getDailyWordSentence() {
    return dailyWordSentence;
  }

  public void setDailyWordSentence(List<DailyWordSentenceVo> dailyWordSentence) {
    this.dailyWordSentence = dailyWordSentence;
  }

  /**
   * Get studyStatistics
   * @return studyStatistics
   */
  @ApiModelProperty(value = "")
  public StudyStatistics getStudyStatistics() {
    return studyStatistics;
  }

  public void setStudyStatistics(StudyStatistics studyStatistics) {
    this.studyStatistics = studyStatistics;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PortalPageDataVo {\n");
    
    // StringBuilder writes a null field as the text null and an empty list as [], so the output
    // tells an unset course list from an empty one.
    sb.append("  course: ").append(course).append("\n");
    sb.append("  mineCourse: ").append(mineCourse).append("\n");
    sb.append("  dailyWordSentence: ").append(dailyWordSentence).append("\n");
    sb.append("  studyStatistics: ").append(studyStatistics).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
