/*
 * Summary form of an appointment that reuses the AppointmentDetailVo JSON keys for id, holder,
 * instructor, duration, date, time and status, but types the instructor as InstructorSummaryVo and
 * has no amount, remark or call fields. Gson maps the keys through @SerializedName, and the
 * Swagger annotations on the getters carry the same descriptions as the detail type.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class AppointmentVo implements Serializable {
  @SerializedName("id")
  private Long id = null;

  @SerializedName("holder")
  private AccountVo holder = null;

  /**
   * The instructor key holds an InstructorSummaryVo here rather than an InstructorVo, so the same
   * JSON key is parsed into a different nested type than in AppointmentDetailVo.
   */
  @SerializedName("instructor")
  private InstructorSummaryVo instructor = null;

  @SerializedName("duration")
  private Long duration = null;

  @SerializedName("date")
  private Date date = null;

  @SerializedName("time")
  private Long time = null;

  /**
   * status uses the same signed table as the detail view: 0 to 4 mark progress and negatives mark
   * cancellation, so a record with status -1 was cancelled by the student and one with -2 by the
   * instructor.
   */
  @SerializedName("status")
  private Long status = null;

  public AppointmentVo() {
  }

  /**
   * duration, time and status are adjacent Long parameters around date, so their order must match
   * the field order to avoid silent mix-ups.
   */
  public AppointmentVo(Long id, AccountVo holder, InstructorSummaryVo instructor, Long duration, Date date, Long time, Long status) {
    this.id = id;
    this.holder = holder;
    this.instructor = instructor;
    this.duration = duration;
    this.date = date;
    this.time = time;
    this.status = status;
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
  public InstructorSummaryVo getInstructor() {
    return instructor;
  }
  public void setInstructor(InstructorSummaryVo instructor) {
    this.instructor = instructor;
  }

  @ApiModelProperty("服务时长，单位分钟")
  public Long getDuration() {
    return duration;
  }
  public void setDuration(Long duration) {
    this.duration = duration;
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

  @ApiModelProperty("0未支付 1等待老师确认 2双方确认成功等待面试 3面试完成 4评价完成 -1学生取消 -2老师取消")
  public Long getStatus() {
    return status;
  }
  public void setStatus(Long status) {
    this.status = status;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppointmentVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  holder: ").append(holder).append("\n");
    sb.append("  instructor: ").append(instructor).append("\n");
    sb.append("  duration: ").append(duration).append("\n");
    sb.append("  date: ").append(date).append("\n");
    sb.append("  time: ").append(time).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
