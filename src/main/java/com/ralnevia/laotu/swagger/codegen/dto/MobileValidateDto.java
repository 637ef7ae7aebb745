/*
 * Wraps a single phone number as a nullable string under the JSON key phoneNum, with no format
 * check. The one-argument constructor and the setter are the only ways to set it besides Gson.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class MobileValidateDto implements Serializable {

  @SerializedName("phoneNum")
  private String phoneNum = null;

  public MobileValidateDto() {
  }

  /**
   * Stores the argument as given; null leaves the same state as the no-arg constructor.
   */
  public MobileValidateDto(String phoneNum) {
    this.phoneNum = phoneNum;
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

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MobileValidateDto {\n");
    sb.append("  phoneNum: ").append(phoneNum).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
