/*
 * Bundles app update information (whether an update exists, its version, notes, URL and a force
 * flag) with two lookup lists, majors as IdNameVo and companies as CompanySummaryVo. Gson maps
 * every field to its @SerializedName key, and toString dumps everything, including the lists
 * through List.toString. All fields are set independently, so nothing here ties the update fields
 * to hasUpdate.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class BasicDataVo implements Serializable {
  @SerializedName("hasUpdate")
  private Boolean hasUpdate = null;

  @SerializedName("updateVersion")
  private String updateVersion = null;

  @SerializedName("updateComment")
  private String updateComment = null;

  @SerializedName("updateUrl")
  private String updateUrl = null;

  /**
   * forceUpdate, like hasUpdate, is a boxed Boolean, so null is a distinct third state that
   * callers must handle before unboxing.
   */
  @SerializedName("forceUpdate")
  private Boolean forceUpdate = null;

  /**
   * majorList entries are documented as 1 flight, 2 air traffic control, 3 maintenance and 4 cabin
   * crew.
   */
  @SerializedName("majorList")
  private List<IdNameVo> majorList = null;

  /**
   * The JSON key is spelled "commpanyList", so payloads must use exactly that spelling; a key
   * spelled "companyList" would leave this field null.
   */
  @SerializedName("commpanyList")
  private List<CompanySummaryVo> commpanyList = null;

  public BasicDataVo() {
  }

  /**
   * The lists are stored by reference, so changes made later to a passed-in list show through
   * getMajorList and getCommpanyList.
   */
  public BasicDataVo(Boolean hasUpdate, String updateVersion, String updateComment, String updateUrl, Boolean forceUpdate, List<IdNameVo> majorList, List<CompanySummaryVo> commpanyList) {
    this.hasUpdate = hasUpdate;
    this.updateVersion = updateVersion;
    this.updateComment = updateComment;
    this.updateUrl = updateUrl;
    this.forceUpdate = forceUpdate;
    this.majorList = majorList;
    this.commpanyList = commpanyList;
  }

  @ApiModelProperty("是否有升级版本")
  public Boolean getHasUpdate() {
    return hasUpdate;
  }
  public void setHasUpdate(Boolean hasUpdate) {
    this.hasUpdate = hasUpdate;
  }

  @ApiModelProperty("版本号")
  public String getUpdateVersion() {
    return updateVersion;
  }
  public void setUpdateVersion(String updateVersion) {
    this.updateVersion = updateVersion;
  }

  @ApiModelProperty("更新内容描述")
  public String getUpdateComment() {
    return updateComment;
  }
  public void setUpdateComment(String updateComment) {
    this.updateComment = updateComment;
  }

  @ApiModelProperty("升级地址url")
  public String getUpdateUrl() {
    return updateUrl;
  }
  public void setUpdateUrl(String updateUrl) {
    this.updateUrl = updateUrl;
  }

  @ApiModelProperty("APP版本号，是否强制升级")
  public Boolean getForceUpdate() {
    return forceUpdate;
  }
  public void setForceUpdate(Boolean forceUpdate) {
    this.forceUpdate = forceUpdate;
  }

  @ApiModelProperty("1：飞行、2：空管、3：机务、4：空乘")
  public List<IdNameVo> getMajorList() {
    return majorList;
  }
  public void setMajorList(List<IdNameVo> majorList) {
    this.majorList = majorList;
  }

  @ApiModelProperty("公司列表")
  public List<CompanySummaryVo> getCommpanyList() {
    return commpanyList;
  }
  public void setCommpanyList(List<CompanySummaryVo> commpanyList) {
    this.commpanyList = commpanyList;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicDataVo {\n");
    
    sb.append("  hasUpdate: ").append(hasUpdate).append("\n");
    sb.append("  updateVersion: ").append(updateVersion).append("\n");
    sb.append("  updateComment: ").append(updateComment).append("\n");
    sb.append("  updateUrl: ").append(updateUrl).append("\n");
    sb.append("  forceUpdate: ").append(forceUpdate).append("\n");
    sb.append("  majorList: ").append(majorList).append("\n");
    sb.append("  commpanyList: ").append(commpanyList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
