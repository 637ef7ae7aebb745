/*
 * Summarises one user's activity for a single drill type: the type code and name, how many
 * questions were done and the points earned. It is a Gson/Swagger data holder, and the counts are
 * filled by whatever builds it; nothing here recomputes or checks them.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class UserDrillTypeVo implements Serializable {
  @SerializedName("drillType")
  private Integer drillType = null;
  @SerializedName("drillName")
  private String drillName = null;
  @SerializedName("drillCount")
  private Integer drillCount = null;
  /**
   * Held as Long rather than Integer, so an accumulated point total can grow past
   * Integer.MAX_VALUE (2147483647) without overflowing this field.
   */
  @SerializedName("totalPoint")
  private Long totalPoint = null;

  public UserDrillTypeVo() {
    
  }

  /**
   * No link between drillCount and totalPoint is enforced; for example, a count of 0 with a
   * non-zero total is accepted as given.
   */
  public UserDrillTypeVo(Integer drillType, String drillName, Integer drillCount, Long totalPoint) {
    this.drillType = drillType;
    this.drillName = drillName;
    this.drillCount = drillCount;
    this.totalPoint = totalPoint;
  }

  /**
   * 题型
   * @return drillType
   **/
  @ApiModelProperty("题型")
  public Integer getDrillType() {
    return drillType;
  }

  public void setDrillType(Integer drillType) {
    this.drillType = drillType;
  }

  /**
   * 题型名称
   * @return drillName
   **/
  @ApiModelProperty("题型名称")
  public String getDrillName() {
    return drillName;
  }

  public void setDrillName(String drillName) {
    this.drillName = drillName;
  }

  /**
   * 题目数（去重）
   * @return drillCount
   **/
  @ApiModelProperty("题目数（去重）")
  public Integer getDrillCount() {
    return drillCount;
  }

  public void setDrillCount(Integer drillCount) {
    this.drillCount = drillCount;
  }

  /**
   * 积分数（累加）
   * @return totalPoint
   **/
  @ApiModelProperty("积分数（累加）")
  public Long getTotalPoint() {
    return totalPoint;
  }

  public void setTotalPoint(Long totalPoint) {
    this.totalPoint = totalPoint;
  }


  @Override
  public String toString()  {
    return "class UserDrillTypeVo {\n" +
      "  drillType: " + drillType + "\n" +
      "  drillName: " + drillName + "\n" +
      "  drillCount: " + drillCount + "\n" +
      "  totalPoint: " + totalPoint + "\n" +
      "}\n";
  }
}
