/*
 * Holds an audit decision (an id, an accept flag and an instructor remark) that Gson fills from
 * the JSON keys named in @SerializedName, with Swagger annotations describing each getter.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class AppointmentAuditForm implements Serializable {
  @SerializedName("id")
  private Long id = null;

  /**
   * accept has three states: true, false, or null when the key is missing, so code reading it must
   * handle null separately from false.
   */
  @SerializedName("accept")
  private Boolean accept = null;

  @SerializedName("instructorRemark")
  private String instructorRemark = null;

  public AppointmentAuditForm() {
  }

  /**
   * Copies the arguments into the fields without validation, so a null argument is stored as given
   * and reads back as null from its getter.
   */
  public AppointmentAuditForm(Long id, Boolean accept, String instructorRemark) {
    this.id = id;
    this.accept = accept;
    this.instructorRemark = instructorRemark;
  }

  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  @ApiModelProperty("是否接单")
  public Boolean getAccept() {
    return accept;
  }
  public void setAccept(Boolean accept) {
    this.accept = accept;
  }

  @ApiModelProperty("备注")
  public String getInstructorRemark() {
    return instructorRemark;
  }
  public void setInstructorRemark(String instructorRemark) {
    this.instructorRemark = instructorRemark;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppointmentAuditForm {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  accept: ").append(accept).append("\n");
    sb.append("  instructorRemark: ").append(instructorRemark).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
