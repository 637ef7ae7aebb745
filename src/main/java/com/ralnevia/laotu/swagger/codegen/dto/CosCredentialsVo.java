/*
 * Packages what a client needs to upload to a storage bucket: a CredentialsVo object, start and
 * expiry times as Long values, the bucket's region and name, and the path to upload under. The
 * class only stores these values. It does not compare startTime with expiredTime or check that any
 * field is set. Gson maps each field to its @SerializedName key, with credentials nested as its
 * own JSON object.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class CosCredentialsVo implements Serializable {

  @SerializedName("credentials")
  private CredentialsVo credentials = null;

  /**
   * startTime and expiredTime are plain Longs with no unit fixed in this class. Nothing here
   * checks that expiredTime comes after startTime, and either may be null.
   */
  @SerializedName("startTime")
  private Long startTime = null;

  @SerializedName("expiredTime")
  private Long expiredTime = null;

  @SerializedName("region")
  private String region = null;

  @SerializedName("bucketName")
  private String bucketName = null;

  /**
   * Kept apart from bucketName and region. Joining them into a full location is left to the code
   * that uses this object.
   */
  @SerializedName("uploadPath")
  private String uploadPath = null;

  public CosCredentialsVo() {
  }

  /**
   * Keeps the given CredentialsVo reference rather than copying it, so later changes to that
   * object are seen through getCredentials.
   */
  public CosCredentialsVo(CredentialsVo credentials, Long startTime, Long expiredTime, String region, String bucketName, String uploadPath) {
    this.credentials = credentials;
    this.startTime = startTime;
    this.expiredTime = expiredTime;
    this.region = region;
    this.bucketName = bucketName;
    this.uploadPath = uploadPath;
  }

  /**
   * 临时密钥
   * @return credentials
  **/
  @ApiModelProperty(value = "临时密钥")
  public CredentialsVo getCredentials() {
    return credentials;
  }

  public void setCredentials(CredentialsVo credentials) {
    this.credentials = credentials;
  }

  /**
   * 开始时间
   * @return startTime
  **/
  @ApiModelProperty(value = "开始时间")
  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  /**
   * 过期时间
   * @return expiredTime
  **/
  @ApiModelProperty(value = "过期时间")
  public Long getExpiredTime() {
    return expiredTime;
  }

  public void setExpiredTime(Long expiredTime) {
    this.expiredTime = expiredTime;
  }

  /**
   * 存储桶地域
   * @return region
  **/
  @ApiModelProperty(value = "存储桶地域")
  public String getRegion() {
    return region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  /**
   * 存储桶名称
   * @return bucketName
  **/
  @ApiModelProperty(value = "存储桶名称")
  public String getBucketName() {
    return bucketName;
  }

  public void setBucketName(String bucketName) {
    this.bucketName = bucketName;
  }

  /**
   * 上传路径
   * @return uploadPath
  **/
  @ApiModelProperty(value = "上传路径")
  public String getUploadPath() {
    return uploadPath;
  }

  public void setUploadPath(String uploadPath) {
    this.uploadPath = uploadPath;
  }

  @Override
  public String toString()  {
    // credentials is appended through CredentialsVo's own toString. Whatever that method prints
    // appears in this output on the "  credentials: " line, or null if unset.
    StringBuilder sb = new StringBuilder();
    sb.append("class CosCredentialsVo {\n");
    sb.append("  credentials: ").append(credentials).append("\n");
    sb.append("  startTime: ").append(startTime).append("\n");
    sb.append("  expiredTime: ").append(expiredTime).append("\n");
    sb.append("  region: ").append(region).append("\n");
    sb.append("  bucketName: ").append(bucketName).append("\n");
    sb.append("  uploadPath: ").append(uploadPath).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
