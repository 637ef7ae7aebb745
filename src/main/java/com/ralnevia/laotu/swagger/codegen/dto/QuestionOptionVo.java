package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class QuestionOptionVo implements Serializable {

  /**
   * The option letter, e.g. "A"; answers refer to options by this id.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("text")
  private String text = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  /**
   * A client-side UI flag, never sent by the server. It starts as false (Gson keeps the
   * initializer through the no-arg constructor), so the adapters can unbox it before any tap.
   */
  @SerializedName("select")
  private Boolean select = false;

  public QuestionOptionVo() {
  }

  public QuestionOptionVo(String id, String text, String imageUrl, Boolean select) {
    this.id = id;
    this.text = text;
    this.imageUrl = imageUrl;
    this.select = select;
  }

  /**
   * 选项编号
   * @return id
  **/
  @ApiModelProperty(value = "选项编号")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * 内容
   * @return text
  **/
  @ApiModelProperty(value = "内容")
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * 图片地址
   * @return imageUrl
  **/
  @ApiModelProperty(value = "图片地址")
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  /**
   * 是否选中（客户端状态）
   * @return select
  **/
  @ApiModelProperty(value = "是否选中（客户端状态）")
  public Boolean getSelect() {
    return select;
  }

  public void setSelect(Boolean select) {
    this.select = select;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class QuestionOptionVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  text: ").append(text).append("\n");
    sb.append("  imageUrl: ").append(imageUrl).append("\n");
    sb.append("  select: ").append(select).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
