/*
 * Carries one actor entry between JSON and Java: a picture URL, a label and a playable flag, each
 * mapped by Gson to the JSON key named in its @SerializedName, with Swagger annotations on the
 * getters for the API docs.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ActorVo implements Serializable {
  @SerializedName("actorUrl")
  private String actorUrl = null;

  @SerializedName("label")
  private String label = null;

  /**
   * playable is a boxed Boolean that stays null when the JSON omits the key, so unboxing it into a
   * boolean without a null check throws NullPointerException.
   */
  @SerializedName("playable")
  private Boolean playable = null;

  public ActorVo() {
  }

  public ActorVo(String actorUrl, String label, Boolean playable) {
    this.actorUrl = actorUrl;
    this.label = label;
    this.playable = playable;
  }

  @ApiModelProperty("角色图片地址")
  public String getActorUrl() {
    return actorUrl;
  }
  public void setActorUrl(String actorUrl) {
    this.actorUrl = actorUrl;
  }

  @ApiModelProperty("角色名称")
  public String getLabel() {
    return label;
  }
  public void setLabel(String label) {
    this.label = label;
  }

  @ApiModelProperty("可否扮演")
  public Boolean getPlayable() {
    return playable;
  }
  public void setPlayable(Boolean playable) {
    this.playable = playable;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ActorVo {\n");
    
    sb.append("  actorUrl: ").append(actorUrl).append("\n");
    sb.append("  label: ").append(label).append("\n");
    sb.append("  playable: ").append(playable).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
