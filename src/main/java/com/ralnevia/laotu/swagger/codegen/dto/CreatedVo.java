/*
 * Wraps the single id that a create call returns, as a Gson-mapped bean whose id stays null until
 * the constructor or setter sets it.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class CreatedVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  public CreatedVo() {
  }

  public CreatedVo(Long id) {
    this.id = id;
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
   * Prints the id on its own indented line, writing null when none was set.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreatedVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
