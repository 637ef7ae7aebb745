/*
 * Holds a single avatar URL string in a Gson-mapped object, with a getter, a setter and a toString
 * that prints it. The field starts at null, so JSON without the avatarUrl key makes getAvatarUrl
 * return null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public  class FaceAddResultVo implements Serializable {
  
  @SerializedName("avatarUrl")
  private String avatarUrl = null;

  public FaceAddResultVo () {

  }

  public FaceAddResultVo (String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  
  /**
   * 头像
  **/
  @ApiModelProperty("头像")
  public String getAvatarUrl() {
    return avatarUrl;
  }
  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FaceAddResultVo {\n");
    
    sb.append("  avatarUrl: ").append(avatarUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
}
