/*
 * Holds one course's detail view: its id, title, summary, cover image address, the user's points
 * against the course total, whether the user joined or purchased it, and its units as UnitVo
 * entries. The class only stores values. Progress such as userPoint over targetPoint is not
 * computed here, and joined and purchased are independent flags with no rule tying them together.
 * Gson maps each field to its @SerializedName key.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class CourseDetailVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("summary")
  private String summary = null;

  @SerializedName("thumbUrl")
  private String thumbUrl = null;

  /**
   * userPoint and targetPoint are separate Longs. A progress ratio is left to the caller: for
   * example, 30 of 120 gives 0.25. A zero or null targetPoint would need handling before dividing.
   */
  @SerializedName("userPoint")
  private Long userPoint = null;

  @SerializedName("targetPoint")
  private Long targetPoint = null;

  /**
   * joined and purchased are nullable Booleans. An unset value stays null, which is neither true
   * nor false, and unboxing it throws NullPointerException.
   */
  @SerializedName("joined")
  private Boolean joined = null;

  @SerializedName("purchased")
  private Boolean purchased = null;

  /**
   * Stored by reference. getUnitList returns the same list the setter or constructor received, or
   * null if none was given.
   */
  @SerializedName("unitList")
  private List<UnitVo> unitList = null;

  public CourseDetailVo() {
  }

  /**
   * Takes nine values in field order. title, summary and thumbUrl are adjacent Strings, and joined
   * and purchased are adjacent Booleans, so swapping any of them compiles unnoticed.
   */
  public CourseDetailVo(Long id, String title, String summary, String thumbUrl, Long userPoint, Long targetPoint, Boolean joined, Boolean purchased, List<UnitVo> unitList) {
    this.id = id;
    this.title = title;
    this.summary = summary;
    this.thumbUrl = thumbUrl;
    this.userPoint = userPoint;
    this.targetPoint = targetPoint;
    this.joined = joined;
    this.purchased = purchased;
    this.unitList = unitList;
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
   * 获得的课程积分
   * @return userPoint
  **/
  @ApiModelProperty(value = "获得的课程积分")
  public Long getUserPoint() {
    return userPoint;
  }

  public void setUserPoint(Long userPoint) {
    this.userPoint = userPoint;
  }

  /**
   * 课程总分
   * @return targetPoint
  **/
  @ApiModelProperty(value = "课程总分")
  public Long getTargetPoint() {
    return targetPoint;
  }

  public void setTargetPoint(Long targetPoint) {
    this.targetPoint = targetPoint;
  }

  /**
   * 个人是否加入课程
   * @return joined
  **/
  @ApiModelProperty(value = "个人是否加入课程")
  public Boolean getJoined() {
    return joined;
  }

  public void setJoined(Boolean joined) {
    this.joined = joined;
  }

  /**
   * 是否已购买
   * @return purchased
  **/
  @ApiModelProperty(value = "是否已购买")
  public Boolean getPurchased() {
    return purchased;
  }

  public void setPurchased(Boolean purchased) {
    this.purchased = purchased;
  }

  /**
   * 单元列表
   * @return unitList
  **/
  @ApiModelProperty(value = "单元列表")
  public List<UnitVo> getUnitList() {
    return unitList;
  }

  public void setUnitList(List<UnitVo> unitList) {
    this.unitList = unitList;
  }

  @Override
  public String toString()  {
    // Prints every field on its own line in declaration order. unitList is expanded through
    // List.toString into each UnitVo's own text.
    StringBuilder sb = new StringBuilder();
    sb.append("class CourseDetailVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  summary: ").append(summary).append("\n");
    sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
    sb.append("  userPoint: ").append(userPoint).append("\n");
    sb.append("  targetPoint: ").append(targetPoint).append("\n");
    sb.append("  joined: ").append(joined).append("\n");
    sb.append("  purchased: ").append(purchased).append("\n");
    sb.append("  unitList: ").append(unitList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
