/*
 * Carries a generic id and display-name pair as a Gson-mapped bean. It has the same shape and JSON
 * keys as ExamVo, but the two are separate classes and cannot be used in place of each other in
 * typed code.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class IdNameVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("name")
  private String name = null;

  public IdNameVo() {
  }

  /**
   * Assigns both fields directly; a null id or name is kept, and whether Gson then writes it as a
   * null key or leaves it out depends on the Gson settings.
   */
  public IdNameVo(Long id, String name) {
    this.id = id;
    this.name = name;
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
   * 名称
   * @return name
  **/
  @ApiModelProperty(value = "名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdNameVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
