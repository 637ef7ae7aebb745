/*
 * Summarises a course from a user's side: its id, title, summary and cover image address, the
 * points the user has earned against the course total, and the most recently studied lesson as a
 * LessonLastestVo. Values are only stored and returned. Gson maps each field to its
 * @SerializedName key and nests lastestLesson as a JSON object.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class CourseMineVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("summary")
  private String summary = null;

  @SerializedName("thumbUrl")
  private String thumbUrl = null;

  /**
   * mineTotalPoint and totalPoint are independent Longs. Nothing here checks that the first does
   * not exceed the second, so 50 of 40 would be stored as is.
   */
  @SerializedName("mineTotalPoint")
  private Long mineTotalPoint = null;

  @SerializedName("totalPoint")
  private Long totalPoint = null;

  /**
   * Stays null unless it is set. A caller reading its fields must check for null first, or the
   * access throws NullPointerException.
   */
  @SerializedName("lastestLesson")
  private LessonLastestVo lastestLesson = null;

  public CourseMineVo() {
  }

  /**
   * Takes the seven values in field order and keeps the lastestLesson reference as given, so later
   * changes to that object show through the getter.
   */
  public CourseMineVo(Long id, String title, String summary, String thumbUrl, Long mineTotalPoint, Long totalPoint, LessonLastestVo lastestLesson) {
    this.id = id;
    this.title = title;
    this.summary = summary;
    this.thumbUrl = thumbUrl;
    this.mineTotalPoint = mineTotalPoint;
    this.totalPoint = totalPoint;
    this.lastestLesson = lastestLesson;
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
   * 题目标题
   * @return title
  **/
  @ApiModelProperty(value = "题目标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 简介
   * @return summary
  **/
  @ApiModelProperty(value = "简介")
  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  /**
   * 封面图片地址
   * @return thumbUrl
  **/
  @ApiModelProperty(value = "封面图片地址")
  public String getThumbUrl() {
    return thumbUrl;
  }

  public void setThumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
  }

  /**
   * 获得的总积分
   * @return mineTotalPoint
  **/
  @ApiModelProperty(value = "获得的总积分")
  public Long getMineTotalPoint() {
    return mineTotalPoint;
  }

  public void setMineTotalPoint(Long mineTotalPoint) {
    this.mineTotalPoint = mineTotalPoint;
  }

  /**
   * 总积分
   * @return totalPoint
  **/
  @ApiModelProperty(value = "总积分")
  public Long getTotalPoint() {
    return totalPoint;
  }

  public void setTotalPoint(Long totalPoint) {
    this.totalPoint = totalPoint;
  }

  /**
   * 最近学习的课时
   * @return lastestLesson
  **/
  @ApiModelProperty(value = "最近学习的课时")
  public LessonLastestVo getLastestLesson() {
    return lastestLesson;
  }

  public void setLastestLesson(LessonLastestVo lastestLesson) {
    this.lastestLesson = lastestLesson;
  }

  @Override
  public String toString()  {
    // lastestLesson prints through LessonLastestVo's own toString, or as null if unset. Any line
    // breaks that method emits fall inside the "  lastestLesson: " line of this output.
    StringBuilder sb = new StringBuilder();
    sb.append("class CourseMineVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  summary: ").append(summary).append("\n");
    sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
    sb.append("  mineTotalPoint: ").append(mineTotalPoint).append("\n");
    sb.append("  totalPoint: ").append(totalPoint).append("\n");
    sb.append("  lastestLesson: ").append(lastestLesson).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
