/*
 * Carries a request to send an SMS: the phone number string and a nested TicketDto under the JSON
 * key geetest. Gson maps both through @SerializedName, and Swagger describes them from the
 * getters.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class SmsRequestForm implements Serializable{
  
  
  @SerializedName("phoneNum")
  private String phoneNum = null;
  @SerializedName("geetest")
  private TicketDto geetest = null;

  public SmsRequestForm() {}

  public SmsRequestForm(
	String phoneNum,
	TicketDto geetest
) {
    this.phoneNum = phoneNum;
    this.geetest = geetest;
  }

  /**
   * 手机
   **/
  @ApiModelProperty("手机")
  public String getPhoneNum() {
    return this.phoneNum;
  }
  public void setPhoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
  }

  @ApiModelProperty("")
  public TicketDto getGeetest() {
    return this.geetest;
  }
  public void setGeetest(TicketDto geetest) {
    this.geetest = geetest;
  }


  @Override
  public String toString()  {
    // The phone number is printed as stored. The geetest line prints through TicketDto's own
    // toString, or as the text null when that key was missing.
    StringBuilder sb = new StringBuilder();
    sb.append("class SmsRequestForm {\n");

    sb.append("  phoneNum: ").append(this.phoneNum).append("\n");
    sb.append("  geetest: ").append(this.geetest).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
