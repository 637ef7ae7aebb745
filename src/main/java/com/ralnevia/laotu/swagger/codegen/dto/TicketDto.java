/*
 * Carries a ticket string and a randStr string, which Gson maps to JSON keys of the same names and
 * which are documented for Swagger. Both values are stored and returned exactly as given.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class TicketDto  implements Serializable {
  
  @SerializedName("ticket")
  private String ticket = null;
  @SerializedName("randStr")
  private String randStr = null;

  public TicketDto() {
  }

  /**
   * Takes ticket first and randStr second, and both are String, so a swapped call compiles
   * unnoticed.
   */
  public TicketDto(String ticket, String randStr) {
    this.ticket = ticket;
    this.randStr = randStr;
  }

  @ApiModelProperty("表示用户后台检测极验服务器是否宕机，一般不需要关注,0失败，1成功")
  public String getTicket() {
    return ticket;
  }

  public void setTicket(String ticket) {
    this.ticket = ticket;
  }

  @ApiModelProperty("公钥")
  public String getRandStr() {
    return randStr;
  }

  public void setRandStr(String randStr) {
    this.randStr = randStr;
  }


  /**
   * Prints both values in plain text, so the output includes the ticket exactly as stored.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TicketDto {\n");
           
    sb.append("  ticket: ").append(ticket).append("\n");
    sb.append("  randStr: ").append(randStr).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
