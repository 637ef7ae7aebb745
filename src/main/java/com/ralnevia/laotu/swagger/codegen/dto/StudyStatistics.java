/*
 * Carries a user's study point totals and two rankings between the JSON API and the client. Gson
 * fills the fields by their SerializedName keys, and the getters expose them with Swagger labels.
 * Nothing is computed or checked, so any key absent from the JSON leaves its field null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 学习统计
 **/
@ApiModel(description = "")
public class StudyStatistics  implements Serializable {
  
  @SerializedName("targetPoint")
  private Long targetPoint = null;
  @SerializedName("termPoint")
  private Long termPoint = null;
  @SerializedName("lastThirtyDaysPoint")
  private Long lastThirtyDaysPoint = null;
  /**
   * Integer rather than int lets a missing ranking stay null, and unboxing such a value into an
   * int throws NullPointerException.
   */
  @SerializedName("companyRanking")
  private Integer companyRanking = null;
  @SerializedName("orgRanking")
  private Integer orgRanking = null;

  public StudyStatistics() {
  }

  /**
   * The three Long point arguments come first in field order, so swapping two of them compiles but
   * silently mixes target, term and thirty-day points.
   */
  public StudyStatistics(Long targetPoint, Long termPoint, Long lastThirtyDaysPoint, Integer companyRanking, Integer orgRanking) {
    this.targetPoint = targetPoint;
    this.termPoint = termPoint;
    this.lastThirtyDaysPoint = lastThirtyDaysPoint;
    this.companyRanking = companyRanking;
    this.orgRanking = orgRanking;
  }

  @ApiModelProperty("本期目标积分")
  public Long getTargetPoint() {
    return targetPoint;
  }

  public void setTargetPoint(Long targetPoint) {
    this.targetPoint = targetPoint;
  }

  @ApiModelProperty("本期实际所得积分")
  public Long getTermPoint() {
    return termPoint;
  }

  public void setTermPoint(Long termPoint) {
    this.termPoint = termPoint;
  }

  @ApiModelProperty("最近30天所得积分")
  public Long getLastThirtyDaysPoint() {
    return lastThirtyDaysPoint;
  }

  public void setLastThirtyDaysPoint(Long lastThirtyDaysPoint) {
    this.lastThirtyDaysPoint = lastThirtyDaysPoint;
  }

  @ApiModelProperty("公司排名")
  public Integer getCompanyRanking() {
    return companyRanking;
  }

  public void setCompanyRanking(Integer companyRanking) {
    this.companyRanking = companyRanking;
  }

  @ApiModelProperty("组内排名")
  public Integer getOrgRanking() {
    return orgRanking;
  }

  public void setOrgRanking(Integer orgRanking) {
    this.orgRanking = orgRanking;
  }


  /**
   * Prints one indented name: value line per field, and null fields appear as the text null, so a
   * fresh object prints targetPoint: null and so on.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class StudyStatistics {\n");
           
    sb.append("  targetPoint: ").append(targetPoint).append("\n");
    sb.append("  termPoint: ").append(termPoint).append("\n");
    sb.append("  lastThirtyDaysPoint: ").append(lastThirtyDaysPoint).append("\n");
    sb.append("  companyRanking: ").append(companyRanking).append("\n");
    sb.append("  orgRanking: ").append(orgRanking).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
