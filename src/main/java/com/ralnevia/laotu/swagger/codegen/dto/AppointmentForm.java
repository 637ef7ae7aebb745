/*
 * Request body for booking an appointment: instructor id, fee-item id, date, time slot and user
 * remark, read by Gson through the @SerializedName keys. It refers to the instructor and the fee
 * item only by id and carries no amount or duration fields, unlike AppointmentDetailVo.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class AppointmentForm implements Serializable {
  @SerializedName("instructorId")
  private Long instructorId = null;

  /**
   * tuitionFeeId is documented as the id of a charge item; the form holds no price of its own.
   */
  @SerializedName("tuitionFeeId")
  private Long tuitionFeeId = null;

  @SerializedName("date")
  private Date date = null;

  /**
   * time is a Long slot number separate from date, the same pairing used by AppointmentDetailVo
   * and AppointmentVo.
   */
  @SerializedName("time")
  private Long time = null;

  @SerializedName("userRemark")
  private String userRemark = null;

  public AppointmentForm() {
  }

  /**
   * instructorId, tuitionFeeId and time are all Long, so swapping any two of them in a call still
   * compiles and stores the wrong ids.
   */
  public AppointmentForm(Long instructorId, Long tuitionFeeId, Date date, Long time, String userRemark) {
    this.instructorId = instructorId;
    this.tuitionFeeId = tuitionFeeId;
    this.date = date;
    this.time = time;
    this.userRemark = userRemark;
  }

  @ApiModelProperty("instructorId")
  public Long getInstructorId() {
    return instructorId;
  }
  public void setInstructorId(Long instructorId) {
    this.instructorId = instructorId;
  }

  @ApiModelProperty("收费项目Id")
  public Long getTuitionFeeId() {
    return tuitionFeeId;
  }
  public void setTuitionFeeId(Long tuitionFeeId) {
    this.tuitionFeeId = tuitionFeeId;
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


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppointmentForm {\n");
    
    sb.append("  instructorId: ").append(instructorId).append("\n");
    sb.append("  tuitionFeeId: ").append(tuitionFeeId).append("\n");
    sb.append("  date: ").append(date).append("\n");
    sb.append("  time: ").append(time).append("\n");
    sb.append("  userRemark: ").append(userRemark).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
