/*
 * Summarizes a company for the client: its id, name, code and join type, plus two lists of
 * IdNameVo pairs for departments and job grades. Gson maps each field by its @SerializedName key,
 * and Swagger describes each one from its getter annotation. Both lists have the same element
 * type, so they are told apart only by field and JSON key, and code that passes them around must
 * not swap orgList and jobGradeList.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class CompanySummaryVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("code")
  private String code = null;

  /**
   * An Integer code whose values are not described here; it is stored and serialized as given.
   */
  @SerializedName("joinType")
  private Integer joinType = null;

  /**
   * Null by default, with the reference stored and returned directly, so callers that change the
   * list change this object.
   */
  @SerializedName("orgList")
  private List<IdNameVo> orgList = null;

  @SerializedName("jobGradeList")
  private List<IdNameVo> jobGradeList = null;

  public CompanySummaryVo() {
  }

  /**
   * Positional arguments, with orgList before jobGradeList. Because both are List<IdNameVo>,
   * passing them in reverse order still compiles.
   */
  public CompanySummaryVo(Long id, String name, String code, Integer joinType, List<IdNameVo> orgList, List<IdNameVo> jobGradeList) {
    this.id = id;
    this.name = name;
    this.code = code;
    this.joinType = joinType;
    this.orgList = orgList;
    this.jobGradeList = jobGradeList;
  }

  /**
   * id
   * @return id
  **/
  @ApiModelProperty(value = "id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 公司名称
   * @return name
  **/
  @ApiModelProperty(value = "公司名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 公司编号
   * @return code
  **/
  @ApiModelProperty(value = "公司编号")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * 加入方式
   * @return joinType
  **/
  @ApiModelProperty(value = "加入方式")
  public Integer getJoinType() {
    return joinType;
  }

  public void setJoinType(Integer joinType) {
    this.joinType = joinType;
  }

  /**
   * 部门列表
   * @return orgList
  **/
  @ApiModelProperty(value = "部门列表")
  public List<IdNameVo> getOrgList() {
    return orgList;
  }

  public void setOrgList(List<IdNameVo> orgList) {
    this.orgList = orgList;
  }

  /**
   * 职级列表
   * @return jobGradeList
  **/
  @ApiModelProperty(value = "职级列表")
  public List<IdNameVo> getJobGradeList() {
    return jobGradeList;
  }

  public void setJobGradeList(List<IdNameVo> jobGradeList) {
    this.jobGradeList = jobGradeList;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompanySummaryVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  joinType: ").append(joinType).append("\n");
    // Both lists print through List.toString using each IdNameVo's own toString, or as null when
    // unset.
    sb.append("  orgList: ").append(orgList).append("\n");
    sb.append("  jobGradeList: ").append(jobGradeList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
