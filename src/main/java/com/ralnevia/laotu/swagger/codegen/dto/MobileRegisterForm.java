/*
 * Collects the fields of a phone-based registration as nullable values bound to JSON keys by Gson:
 * name, phone number, SMS code, a separate code string, password, a major code and three Long ids.
 * Each field is read and written only through its getter and setter or set all at once by the full
 * constructor. No method validates a value or checks that the company, job grade and org ids
 * relate to each other, so any combination the sender supplies is carried unchanged.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class MobileRegisterForm implements Serializable {

  @SerializedName("name")
  private String name = null;

  @SerializedName("phoneNum")
  private String phoneNum = null;

  @SerializedName("smsCode")
  private String smsCode = null;

  /**
   * A separate string from smsCode; the two are never compared or derived from each other here.
   */
  @SerializedName("code")
  private String code = null;

  @SerializedName("password")
  private String password = null;

  /**
   * Held as a raw integer code; no range or lookup check happens in this class.
   */
  @SerializedName("major")
  private Integer major = null;

  /**
   * The three ids are independent nullable Longs; a missing key leaves null rather than 0, so
   * callers unboxing them must test for null first.
   */
  @SerializedName("companyId")
  private Long companyId = null;

  @SerializedName("jobGradeId")
  private Long jobGradeId = null;

  @SerializedName("orgId")
  private Long orgId = null;

  public MobileRegisterForm() {
  }

  /**
   * The first five parameters are all String, so a misordered call such as swapping smsCode and
   * code compiles and stores the values in the wrong fields.
   */
  public MobileRegisterForm(String name, String phoneNum, String smsCode, String code, String password, Integer major, Long companyId, Long jobGradeId, Long orgId) {
    this.name = name;
    this.phoneNum = phoneNum;
    this.smsCode = smsCode;
    this.code = code;
    this.password = password;
    this.major = major;
    this.companyId = companyId;
    this.jobGradeId = jobGradeId;
    this.orgId = orgId;
  }

  /**
   * 姓名
   * @return name
  **/
  @ApiModelProperty(value = "姓名")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  /**
   * 执照号/学号
   * @return code
  **/
  @ApiModelProperty(value = "执照号/学号")
  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * 密码
   * @return password
  **/
  @ApiModelProperty(value = "密码")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * 专业
   * @return major
  **/
  @ApiModelProperty(value = "专业")
  public Integer getMajor() {
    return major;
  }

  public void setMajor(Integer major) {
    this.major = major;
  }

  /**
   * 公司id
   * @return companyId
  **/
  @ApiModelProperty(value = "公司id")
  public Long getCompanyId() {
    return companyId;
  }

  public void setCompanyId(Long companyId) {
    this.companyId = companyId;
  }

  /**
   * 职级id
   * @return jobGradeId
  **/
  @ApiModelProperty(value = "职级id")
  public Long getJobGradeId() {
    return jobGradeId;
  }

  public void setJobGradeId(Long jobGradeId) {
    this.jobGradeId = jobGradeId;
  }

  /**
   * 部门id
   * @return orgId
  **/
  @ApiModelProperty(value = "部门id")
  public Long getOrgId() {
    return orgId;
  }

  public void setOrgId(Long orgId) {
    this.orgId = orgId;
  }

  @Override
  public String toString()  {
    // Writes all nine fields in declaration order exactly as stored, with null for unset ones.
    StringBuilder sb = new StringBuilder();
    sb.append("class MobileRegisterForm {\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  phoneNum: ").append(phoneNum).append("\n");
    sb.append("  smsCode: ").append(smsCode).append("\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  password: ").append(password).append("\n");
    sb.append("  major: ").append(major).append("\n");
    sb.append("  companyId: ").append(companyId).append("\n");
    sb.append("  jobGradeId: ").append(jobGradeId).append("\n");
    sb.append("  orgId: ").append(orgId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
