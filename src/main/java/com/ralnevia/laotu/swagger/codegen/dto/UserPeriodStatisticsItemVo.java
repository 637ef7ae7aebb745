/*
 * Describes one period of a user's point statistics for a chart: its start and end times, a
 * display label for the end, the points earned and the target points. Gson maps the JSON keys to
 * fields, and every field starts as null. The five-argument constructor leaves chick unset, and
 * getChick turns that unset state into false.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class UserPeriodStatisticsItemVo implements Serializable {

  /**
   * Both Date fields keep the caller's mutable instance, so later changes to that Date also change
   * this bean.
   */
  @SerializedName("startTime")
  private Date startTime = null;

  @SerializedName("endTime")
  private Date endTime = null;

  /**
   * This class does no date formatting, so the label is stored exactly as the caller builds it.
   */
  @SerializedName("endTimeLabel")
  private String endTimeLabel = null;

  @SerializedName("totalPoint")
  private Integer totalPoint = null;

  @SerializedName("targetPoint")
  private Integer targetPoint = null;

  /**
   * Gson reads and writes this field directly, not through getChick, so an unset value stays null
   * in serialized output even though Java callers see false.
   */
  @SerializedName("chick")
  private Boolean chick = null;

  public UserPeriodStatisticsItemVo() {}

  /**
   * Sets every field except chick, which stays null until setChick is called.
   */
  public UserPeriodStatisticsItemVo(
          Date startTime,
          Date endTime,
          String endTimeLabel,
          Integer totalPoint,
          Integer targetPoint) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.endTimeLabel = endTimeLabel;
    this.totalPoint = totalPoint;
    this.targetPoint = targetPoint;
  }

  /**
   * 周期开始时间 用于统计图下查询历史记录
   *
   * @return startTime
   */
  @ApiModelProperty("周期开始时间 用于统计图下查询历史记录")
  public Date getStartTime() {
    return startTime;
  }

  public void setStartTime(Date startTime) {
    this.startTime = startTime;
  }

  /**
   * 周结束日期 用于统计图下查询历史记录
   *
   * @return endTime
   */
  @ApiModelProperty("周结束日期 用于统计图下查询历史记录")
  public Date getEndTime() {
    return endTime;
  }

  public void setEndTime(Date endTime) {
    this.endTime = endTime;
  }

  /**
   * 周期结束时间，用于统计图显示，日 显示为北京时间的MM-dd,周显示为 ~MM-dd, 当前周期显示为本周或者本日
   *
   * @return endTimeLabel
   */
  @ApiModelProperty("周期结束时间，用于统计图显示，日 显示为北京时间的MM-dd,周显示为 ~MM-dd, 当前周期显示为本周或者本日")
  public String getEndTimeLabel() {
    return endTimeLabel;
  }

  public void setEndTimeLabel(String endTimeLabel) {
    this.endTimeLabel = endTimeLabel;
  }

  /**
   * 用户周期内实际得分
   *
   * @return totalPoint
   */
  @ApiModelProperty("用户周期内实际得分")
  public Integer getTotalPoint() {
    return totalPoint;
  }

  public void setTotalPoint(Integer totalPoint) {
    this.totalPoint = totalPoint;
  }

  /**
   * 用户周期内目标得分
   *
   * @return targetPoint
   */
  @ApiModelProperty("用户周期内目标得分")
  public Integer getTargetPoint() {
    return targetPoint;
  }

  public void setTargetPoint(Integer targetPoint) {
    this.targetPoint = targetPoint;
  }

  /**
   * Get chick, false when unset
   *
   * @return chick
   */
  @ApiModelProperty("")
  public Boolean getChick() {
    // Copying the field into a local keeps the null check and the unboxing on the same value. Null
    // yields false, and the boolean result is boxed back into a Boolean.
    Boolean chick = this.chick;
    return chick == null ? false : chick.booleanValue();
  }

  public void setChick(Boolean chick) {
    this.chick = chick;
  }

  @Override
  public String toString() {
    // Prints only the five constructor fields, so chick does not appear in the output.
    return "class UserPeriodStatisticsItemVo {\n"
            + "  startTime: "
            + startTime
            + "\n"
            + "  endTime: "
            + endTime
            + "\n"
            + "  endTimeLabel: "
            + endTimeLabel
            + "\n"
            + "  totalPoint: "
            + totalPoint
            + "\n"
            + "  targetPoint: "
            + targetPoint
            + "\n"
            + "}\n";
  }
}
