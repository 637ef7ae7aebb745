/*
 * Groups one user's point totals and ranking positions with two ranking lists of RankUserVo
 * entries, for JSON exchange through Gson's @SerializedName keys and for Swagger model docs. Point
 * totals use Long, while rank positions and the percent use Integer. All of them are boxed, so a
 * missing value stays null instead of defaulting to zero. The seven-argument constructor assigns
 * the fields in declaration order, and toString prints them in that same order.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class RankDetail implements Serializable {

  @SerializedName("lastThirtyDaysPoint")
  private Long lastThirtyDaysPoint = null;

  @SerializedName("companyRanking")
  private Integer companyRanking = null;

  @SerializedName("orgRanking")
  private Integer orgRanking = null;

  @SerializedName("totalPoint")
  private Long totalPoint = null;

  /**
   * The annotation describes this as a percentage, but the setter stores any Integer, so no 0 to
   * 100 range is enforced here.
   */
  @SerializedName("totalPointRankPercent")
  private Integer totalPointRankPercent = null;

  /**
   * Both lists are documented as a top 20, but the class neither truncates nor sorts them. A list
   * of 25 entries passed to the setter is kept and serialized as 25.
   */
  @SerializedName("companyRankingList")
  private List<RankUserVo> companyRankingList = null;

  @SerializedName("orgRankingList")
  private List<RankUserVo> orgRankingList = null;

  public RankDetail() {}

  /**
   * The parameters are positional. companyRanking and orgRanking share the type Integer, and
   * lastThirtyDaysPoint and totalPoint share Long, so swapping two of them still compiles and
   * silently puts a value in the wrong field.
   */
  public RankDetail(
    Long lastThirtyDaysPoint,
    Integer companyRanking,
    Integer orgRanking,
    Long totalPoint,
    Integer totalPointRankPercent,
    List<RankUserVo> companyRankingList,
    List<RankUserVo> orgRankingList) {
    this.lastThirtyDaysPoint = lastThirtyDaysPoint;
    this.companyRanking = companyRanking;
    this.orgRanking = orgRanking;
    this.totalPoint = totalPoint;
    this.totalPointRankPercent = totalPointRankPercent;
    this.companyRankingList = companyRankingList;
    this.orgRankingList = orgRankingList;
  }

  /**
   * 最近30天所得积分
   * @return lastThirtyDaysPoint
   */
  @ApiModelProperty(value = "最近30天所得积分")
  public Long getLastThirtyDaysPoint() {
    return lastThirtyDaysPoint;
  }

  public void setLastThirtyDaysPoint(Long lastThirtyDaysPoint) {
    this.lastThirtyDaysPoint = lastThirtyDaysPoint;
  }

  /**
   * 个人在公司名词
   * @return companyRanking
   */
  @ApiModelProperty(value = "个人在公司名词")
  public Integer getCompanyRanking() {
    return companyRanking;
  }

  public void setCompanyRanking(Integer companyRanking) {
    this.companyRanking = companyRanking;
  }

  /**
   * 个人在部门名词
   * @return orgRanking
   */
  @ApiModelProperty(value = "个人在部门名词")
  public Integer getOrgRanking() {
    return orgRanking;
  }

  public void setOrgRanking(Integer orgRanking) {
    this.orgRanking = orgRanking;
  }

  /**
   * 总积分
   * @return totalPoint
   */
  @ApiModelProperty(value = "总积分")
  public Long getTotalPoint() {
    return totalPoint;
  }

  public void setTotalPoint(Long totalPoint) {
    this.totalPoint = totalPoint;
  }

  /**
   * 总积分百分数
   * @return totalPointRankPercent
   */
  @ApiModelProperty(value = "总积分百分数")
  public Integer getTotalPointRankPercent() {
    return totalPointRankPercent;
  }

  public void setTotalPointRankPercent(Integer totalPointRankPercent) {
    this.totalPointRankPercent = totalPointRankPercent;
  }

  /**
   * 公司排名前20
   * @return companyRankingList
   */
  @ApiModelProperty(value = "公司排名前20")
  public List<RankUserVo> getCompanyRankingList() {
    return companyRankingList;
  }

  public void setCompanyRankingList(List<RankUserVo> companyRankingList) {
    this.companyRankingList = companyRankingList;
  }

  /**
   * 部门排名前20
   * @return orgRankingList
   */
  @ApiModelProperty(value = "部门排名前20")
  public List<RankUserVo> getOrgRankingList() {
    return orgRankingList;
  }

  public void setOrgRankingList(List<RankUserVo> orgRankingList) {
    this.orgRankingList = orgRankingList;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class RankDetail {\n");
    
    // An unset ranking prints as companyRanking: null rather than 0, because the boxed field is
    // appended as an object.
    sb.append("  lastThirtyDaysPoint: ").append(lastThirtyDaysPoint).append("\n");
    sb.append("  companyRanking: ").append(companyRanking).append("\n");
    sb.append("  orgRanking: ").append(orgRanking).append("\n");
    sb.append("  totalPoint: ").append(totalPoint).append("\n");
    sb.append("  totalPointRankPercent: ").append(totalPointRankPercent).append("\n");
    sb.append("  companyRankingList: ").append(companyRankingList).append("\n");
    sb.append("  orgRankingList: ").append(orgRankingList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
