/*
 * Carries the result of a successful login as a Gson-mapped bean. It holds the user's id, name,
 * code, phone number and avatar address, a token string and an authentication-state code. Every
 * field starts null and is stored without checks, including authenticate, which accepts integers
 * outside the values listed on its getter.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class LoginSuccessVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  /**
   * A String, so leading zeros and letters are kept exactly as sent.
   */
  @SerializedName("code")
  private String code = null;

  /**
   * Held as text rather than a number, so a leading plus sign or zeros survive.
   */
  @SerializedName("phoneNum")
  private String phoneNum = null;

  @SerializedName("avatarUrl")
  private String avatarUrl = null;

  /**
   * Sent raw in the Authorization header of later requests.
   */
  @SerializedName("token")
  private String token = null;

  /**
   * An Integer rather than an int, so an absent key stays null, and comparing getAuthenticate()
   * with an int throws on unboxing unless it is null-checked first.
   */
  @SerializedName("authenticate")
  private Integer authenticate = null;

  public LoginSuccessVo() {
  }

  /**
   * Seven positional arguments, five of them Strings in the order name, code, phoneNum, avatarUrl,
   * token, so swapping any two compiles and puts the values in the wrong fields.
   */
  public LoginSuccessVo(Long id, String name, String code, String phoneNum, String avatarUrl, String token, Integer authenticate) {
    this.id = id;
    this.name = name;
    this.code = code;
    this.phoneNum = phoneNum;
    this.avatarUrl = avatarUrl;
    this.token = token;
    this.authenticate = authenticate;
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
   * 头像地址
   * @return avatarUrl
  **/
  @ApiModelProperty(value = "头像地址")
  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  /**
   * 登录令牌
   * @return token
  **/
  @ApiModelProperty(value = "登录令牌")
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  /**
   * 认证状态：-2、-1 未认证，0 待采集人脸，1、2 已认证
   * @return authenticate
  **/
  @ApiModelProperty(value = "认证状态：-2、-1 未认证，0 待采集人脸，1、2 已认证")
  public Integer getAuthenticate() {
    return authenticate;
  }

  public void setAuthenticate(Integer authenticate) {
    this.authenticate = authenticate;
  }

  /**
   * Prints every field in declaration order, one per line.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoginSuccessVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  phoneNum: ").append(phoneNum).append("\n");
    sb.append("  avatarUrl: ").append(avatarUrl).append("\n");
    sb.append("  token: ").append(token).append("\n");
    sb.append("  authenticate: ").append(authenticate).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
