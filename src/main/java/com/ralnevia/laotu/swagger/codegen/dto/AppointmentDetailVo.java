/*
 * Full view of one appointment: the two parties (holder as AccountVo, instructor as InstructorVo),
 * the schedule (a Date plus a numeric time slot and a duration), the price, both sides' remarks, a
 * signed status code and nested call details in TrtcInfoVo. Gson maps each field to its
 * @SerializedName key, and Swagger annotations on the getters document units and codes. toString
 * builds a multi-line dump that embeds the toString of each nested object. AppointmentVo uses the
 * same keys for a subset of these fields.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class AppointmentDetailVo implements Serializable {
  @SerializedName("id")
  private Long id = null;

  @SerializedName("holder")
  private AccountVo holder = null;

  @SerializedName("instructor")
  private InstructorVo instructor = null;

  /**
   * duration is documented in minutes and amount in fen, the smallest currency unit, so an amount
   * of 9900 stands for 99.00; both are boxed Longs and may be null.
   */
  @SerializedName("duration")
  private Long duration = null;

  @SerializedName("amount")
  private Long amount = null;

  @SerializedName("date")
  private Date date = null;

  /**
   * time is a Long kept apart from date and documented as a time slot, so the calendar day and the
   * slot must be read together.
   */
  @SerializedName("time")
  private Long time = null;

  @SerializedName("userRemark")
  private String userRemark = null;

  @SerializedName("instructorRemark")
  private String instructorRemark = null;

  /**
   * status follows the code table in its getter annotation: 0 unpaid, 1 waiting for instructor
   * confirmation, 2 confirmed and waiting for the interview, 3 interview finished, 4 review
   * finished, -1 cancelled by the student, -2 cancelled by the instructor; all negative values are
   * cancellations.
   */
  @SerializedName("status")
  private Long status = null;

  /**
   * trtcInfo is documented as the real-time audio call details, opened 10 minutes before the
   * appointment time, so callers should expect null before that window.
   */
  @SerializedName("trtcInfo")
  private TrtcInfoVo trtcInfo = null;

  public AppointmentDetailVo() {
  }

  /**
   * Parameters follow field order; duration, amount, time and status are all Long, so passing them
   * in the wrong order compiles without error and silently swaps the values.
   */
  public AppointmentDetailVo(Long id, AccountVo holder, InstructorVo instructor, Long duration, Long amount, Date date, Long time, String userRemark, String instructorRemark, Long status, TrtcInfoVo trtcInfo) {
    this.id = id;
    this.holder = holder;
    this.instructor = instructor;
    this.duration = duration;
    this.amount = amount;
    this.date = date;
    this.time = time;
    this.userRemark = userRemark;
    this.instructorRemark = instructorRemark;
    this.status = status;
    this.trtcInfo = trtcInfo;
  }

  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  @ApiModelProperty("预约者")
  public AccountVo getHolder() {
    return holder;
  }
  public void setHolder(AccountVo holder) {
    this.holder = holder;
  }

  @ApiModelProperty("老师")
  public InstructorVo getInstructor() {
    return instructor;
  }
  public void setInstructor(InstructorVo instructor) {
    this.instructor = instructor;
  }

  @ApiModelProperty("服务时长，单位分钟")
  public Long getDuration() {
    return duration;
  }
  public void setDuration(Long duration) {
    this.duration = duration;
  }

  @ApiModelProperty("价格，单位分")
  public Long getAmount() {
    return amount;
  }
  public void setAmount(Long amount) {
    this.amount = amount;
  }

  @ApiModelProperty("日期")
  public Date getDate() {
    return date;
  }
  public void setDate(Date date) {
    this.date = date;
  }

  @ApiModelProperty("时间段")
  public Long getTime() {
    return time;
  }
  public void setTime(Long time) {
    this.time = time;
  }

  @ApiModelProperty("用户备注")
  public String getUserRemark() {
    return userRemark;
  }
  public void setUserRemark(String userRemark) {
    this.userRemark = userRemark;
  }

  @ApiModelProperty("老师备注")
  public String getInstructorRemark() {
    return instructorRemark;
  }
  public void setInstructorRemark(String instructorRemark) {
    this.instructorRemark = instructorRemark;
  }

  @ApiModelProperty("0未支付 1等待老师确认 2双方确认成功等待面试 3面试完成 4评价完成 -1学生取消 -2老师取消")
  public Long getStatus() {
    return status;
  }
  public void setStatus(Long status) {
    this.status = status;
  }

  @ApiModelProperty("实时音通话地址,再预约时间前10分钟开放")
  public TrtcInfoVo getTrtcInfo() {
    return trtcInfo;
  }
  public void setTrtcInfo(TrtcInfoVo trtcInfo) {
    this.trtcInfo = trtcInfo;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppointmentDetailVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  holder: ").append(holder).append("\n");
    sb.append("  instructor: ").append(instructor).append("\n");
    sb.append("  duration: ").append(duration).append("\n");
    sb.append("  amount: ").append(amount).append("\n");
    sb.append("  date: ").append(date).append("\n");
    sb.append("  time: ").append(time).append("\n");
    sb.append("  userRemark: ").append(userRemark).append("\n");
    sb.append("  instructorRemark: ").append(instructorRemark).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  trtcInfo: ").append(trtcInfo).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
