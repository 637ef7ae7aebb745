/*
 * Holds the three string inputs of a password change: new password, phone number and SMS code.
 * Gson reads and writes them under its @SerializedName keys, and no method checks their values.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class PwdChangeForm implements Serializable {

  /**
   * The getters for newPassword and smsCode carry required = true, which only marks them in the
   * Swagger model. The constructor and setters still accept null, so any presence check must
   * happen where the form is used.
   */
  @SerializedName("newPassword")
  private String newPassword = null;

  @SerializedName("phoneNum")
  private String phoneNum = null;

  @SerializedName("smsCode")
  private String smsCode = null;

  public PwdChangeForm() {}

  public PwdChangeForm(
    String newPassword,
    String phoneNum,
    String smsCode) {
    this.newPassword = newPassword;
    this.phoneNum = phoneNum;
    this.smsCode = smsCode;
  }

  /**
   * 密码
   * @return newPassword
   */
  @ApiModelProperty(required = true, value = "密码")
  public String getNewPassword() {
    return newPassword;
  }

  public void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }

  /**
   * 手机号
   * @return phoneNum
   */
  @ApiModelProperty(value = "手机号")
  public String getPhoneNum() {
    return phoneNum;
  }

  public void setPhoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
  }

  /**
   * 短信验证码
   * @return smsCode
   */
  @ApiModelProperty(required = true, value = "短信验证码")
  public String getSmsCode() {
    return smsCode;
  }

  public void setSmsCode(String smsCode) {
    this.smsCode = smsCode;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PwdChangeForm {\n");
    
    // Every field is written out verbatim, including newPassword and smsCode, so the string form
    // carries the same values the form holds.
    sb.append("  newPassword: ").append(newPassword).append("\n");
    sb.append("  phoneNum: ").append(phoneNum).append("\n");
    sb.append("  smsCode: ").append(smsCode).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
