/*
 * Carries the four values a client needs to join a real-time audio/video room: a numeric room
 * number plus three string credentials, read and written through plain getters and setters. Gson
 * maps each field to the JSON key in its @SerializedName, and Swagger reads the getter annotations
 * to document the model. Every field starts as null and nothing checks them, so callers must fill
 * all four before handing the object to a client.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class TrtcInfoVo implements Serializable {
  @SerializedName("roomID")
  private Integer roomID = null;
  @SerializedName("userSig")
  private String userSig = null;
  @SerializedName("sdkAppID")
  private String sdkAppID = null;
  @SerializedName("privateMapKey")
  private String privateMapKey = null;

  public TrtcInfoVo() {
    
  }

  /**
   * Stores the arguments as given with no validation, so any of them may be null.
   */
  public TrtcInfoVo(Integer roomID, String userSig, String sdkAppID, String privateMapKey) {
    this.roomID = roomID;
    this.userSig = userSig;
    this.sdkAppID = sdkAppID;
    this.privateMapKey = privateMapKey;
  }

  /**
   * 房间号
   * @return roomID
   **/
  @ApiModelProperty("房间号")
  public Integer getRoomID() {
    return roomID;
  }

  public void setRoomID(Integer roomID) {
    this.roomID = roomID;
  }

  /**
   * 身份签名，相当于登录密码的作用
   * @return userSig
   **/
  @ApiModelProperty("身份签名，相当于登录密码的作用")
  public String getUserSig() {
    return userSig;
  }

  public void setUserSig(String userSig) {
    this.userSig = userSig;
  }

  /**
   * 开通实时音视频服务创建应用后分配的sdkAppID
   * @return sdkAppID
   **/
  @ApiModelProperty("开通实时音视频服务创建应用后分配的sdkAppID")
  public String getSdkAppID() {
    return sdkAppID;
  }

  public void setSdkAppID(String sdkAppID) {
    this.sdkAppID = sdkAppID;
  }

  /**
   * 房间权限 key，相当于进入指定房间 roomID 的钥匙
   * @return privateMapKey
   **/
  @ApiModelProperty("房间权限 key，相当于进入指定房间 roomID 的钥匙")
  public String getPrivateMapKey() {
    return privateMapKey;
  }

  public void setPrivateMapKey(String privateMapKey) {
    this.privateMapKey = privateMapKey;
  }


  /**
   * Builds a multi-line text form that lists all four fields; a field that is null prints as
   * "null".
   */
  @Override
  public String toString()  {
    return "class TrtcInfoVo {\n" +
      "  roomID: " + roomID + "\n" +
      "  userSig: " + userSig + "\n" +
      "  sdkAppID: " + sdkAppID + "\n" +
      "  privateMapKey: " + privateMapKey + "\n" +
      "}\n";
  }
}
