/*
 * Holds the app platform code and version string, filled by Gson from the JSON keys named in
 * @SerializedName.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class BasicDataForm implements Serializable {
  /**
   * appPlatform is documented as 1 for iOS and 2 for Android; any other number or null is stored
   * without a check.
   */
  @SerializedName("appPlatform")
  private Integer appPlatform = null;

  /**
   * appVersion is kept as a String, so comparing versions takes parsing; plain string order puts
   * "10.0" before "9.0".
   */
  @SerializedName("appVersion")
  private String appVersion = null;

  public BasicDataForm() {
  }

  public BasicDataForm(Integer appPlatform, String appVersion) {
    this.appPlatform = appPlatform;
    this.appVersion = appVersion;
  }

  @ApiModelProperty("1 ：ios 2：安卓")
  public Integer getAppPlatform() {
    return appPlatform;
  }
  public void setAppPlatform(Integer appPlatform) {
    this.appPlatform = appPlatform;
  }

  @ApiModelProperty("APP版本号")
  public String getAppVersion() {
    return appVersion;
  }
  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicDataForm {\n");
    
    sb.append("  appPlatform: ").append(appPlatform).append("\n");
    sb.append("  appVersion: ").append(appVersion).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
