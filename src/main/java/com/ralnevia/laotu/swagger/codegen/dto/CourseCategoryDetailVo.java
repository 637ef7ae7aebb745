/*
 * Describes one course category together with its courses: the category id, name and cover image
 * address, plus a list of CourseVo entries. It only stores and returns values. Gson uses the
 * @SerializedName keys to map the JSON, including the nested course list.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class CourseCategoryDetailVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("thumbUrl")
  private String thumbUrl = null;

  /**
   * Held by reference. An unset list stays null rather than empty, so callers iterating
   * getCourseList() must check for null first.
   */
  @SerializedName("courseList")
  private List<CourseVo> courseList = null;

  public CourseCategoryDetailVo() {
  }

  public CourseCategoryDetailVo(Long id, String name, String thumbUrl, List<CourseVo> courseList) {
    this.id = id;
    this.name = name;
    this.thumbUrl = thumbUrl;
    this.courseList = courseList;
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
   * 分类名称
   * @return name
  **/
  @ApiModelProperty(value = "分类名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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
   * 课程列表
   * @return courseList
  **/
  @ApiModelProperty(value = "课程列表")
  public List<CourseVo> getCourseList() {
    return courseList;
  }

  public void setCourseList(List<CourseVo> courseList) {
    this.courseList = courseList;
  }

  @Override
  public String toString()  {
    // courseList prints through List.toString, so each CourseVo's own toString text appears inside
    // the brackets.
    StringBuilder sb = new StringBuilder();
    sb.append("class CourseCategoryDetailVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
    sb.append("  courseList: ").append(courseList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
