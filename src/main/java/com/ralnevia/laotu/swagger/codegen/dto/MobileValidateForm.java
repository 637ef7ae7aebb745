/*
 * Pairs a phone number with an SMS code under the JSON keys phoneNum and smsCode, the same keys
 * and types as MobileLoginForm. Nothing here validates either value. Both stay null until Gson,
 * the constructor or a setter fills them.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class MobileValidateForm implements Serializable {

  @SerializedName("phoneNum")
  private String phoneNum = null;

  @SerializedName("smsCode")
  private String smsCode = null;

  public MobileValidateForm() {
  }

  /**
   * Both parameters are String, so swapping them compiles and stores each value in the other
   * field.
   */
  public MobileValidateForm(String phoneNum, String smsCode) {
    this.phoneNum = phoneNum;
    this.smsCode = smsCode;
  }

  /**
   * 手机号
   * @return phoneNum
  **/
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
  **/
  @ApiModelProperty(value = "短信验证码")
  public String getSmsCode() {
    return smsCode;
  }

  public void setSmsCode(String smsCode) {
    this.smsCode = smsCode;
  }

  @Override
  public String toString()  {
    // Renders both fields verbatim, writing null for an unset one.
    StringBuilder sb = new StringBuilder();
    sb.append("class MobileValidateForm {\n");
    sb.append("  phoneNum: ").append(phoneNum).append("\n");
    sb.append("  smsCode: ").append(smsCode).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
