/*
 * Holds one photo, encoded as a base64 string, in a Gson-mapped object with a getter, a setter and
 * a toString.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public  class FaceAddVo implements Serializable {
  
  @SerializedName("image")
  private String image = null;

  public FaceAddVo () {

  }

  public FaceAddVo (String image) {
    this.image = image;
  }

  
  /**
   * 照片base64
  **/
  @ApiModelProperty("照片base64")
  public String getImage() {
    return image;
  }
  public void setImage(String image) {
    this.image = image;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FaceAddVo {\n");
    
    // The whole encoded image is printed, so the output grows with the photo; base64 turns every 3
    // bytes into 4 characters, so a 30 KB image gives about 40 KB of text.
    sb.append("  image: ").append(image).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
}
