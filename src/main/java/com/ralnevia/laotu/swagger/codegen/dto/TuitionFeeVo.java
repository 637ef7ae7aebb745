/*
 * Describes one price option as an id, a service duration and an amount, with the duration and
 * amount both kept as Long in the units their getter comments give. It is a plain Gson/Swagger
 * data holder with no checks, so any field may be null or negative.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class TuitionFeeVo implements Serializable {
  @SerializedName("id")
  private Long id = null;
  @SerializedName("duration")
  private Long duration = null;
  @SerializedName("amount")
  private Long amount = null;

  public TuitionFeeVo() {
    
  }

  /**
   * Example under the stated units: duration 45 with amount 12000 means a 45-minute service priced
   * at 120.00 in the currency's main unit.
   */
  public TuitionFeeVo(Long id, Long duration, Long amount) {
    this.id = id;
    this.duration = duration;
    this.amount = amount;
  }

  /**
   * id
   * @return id
   **/
  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 服务时间，单位分钟
   * @return duration
   **/
  @ApiModelProperty("服务时间，单位分钟")
  public Long getDuration() {
    return duration;
  }

  public void setDuration(Long duration) {
    this.duration = duration;
  }

  /**
   * 价格，单位分
   * @return amount
   **/
  @ApiModelProperty("价格，单位分")
  public Long getAmount() {
    return amount;
  }

  public void setAmount(Long amount) {
    this.amount = amount;
  }


  @Override
  public String toString()  {
    return "class TuitionFeeVo {\n" +
      "  id: " + id + "\n" +
      "  duration: " + duration + "\n" +
      "  amount: " + amount + "\n" +
      "}\n";
  }
}
