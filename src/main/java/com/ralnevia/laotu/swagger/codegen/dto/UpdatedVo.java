/*
 * Carries one count of updated records as JSON under the key "count". The count stays null when
 * the key is absent.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class UpdatedVo implements Serializable {

  @SerializedName("count")
  private Integer count = null;

  public UpdatedVo() {
  }

  public UpdatedVo(Integer count) {
    this.count = count;
  }

  /**
   * 更新条数
   * @return count
  **/
  @ApiModelProperty(value = "更新条数")
  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  /**
   * Prints "null" when no count was set.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdatedVo {\n");
    sb.append("  count: ").append(count).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
