/*
 * Carries a course summary of id, title and cover-image address as a mutable bean that Gson maps
 * to and from JSON and that Swagger lists as a model. Every field starts as null and stays null
 * until the three-argument constructor or a setter fills it, so a JSON object missing a key leaves
 * that getter returning null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class CourseSummaryVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("thumbUrl")
  private String thumbUrl = null;

  public CourseSummaryVo() {
  }

  /**
   * Assigns the arguments as given with no checks, so null or empty strings are kept.
   */
  public CourseSummaryVo(Long id, String title, String thumbUrl) {
    this.id = id;
    this.title = title;
    this.thumbUrl = thumbUrl;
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

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CourseSummaryVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
