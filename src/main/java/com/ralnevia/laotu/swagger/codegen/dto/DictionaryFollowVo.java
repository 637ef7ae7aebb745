/*
 * Wraps a single word's text in a Gson-mapped object with a getter, a setter and a toString; for
 * example, new DictionaryFollowVo("cat") prints the class line, then "text: cat", then the closing
 * brace.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public  class DictionaryFollowVo implements Serializable {
  
  /**
   * Starts as null, so an empty JSON object leaves it null.
   */
  @SerializedName("text")
  private String text = null;

  public DictionaryFollowVo () {

  }

  public DictionaryFollowVo (String text) {
    this.text = text;
  }

  
  /**
   * 单词
  **/
  @ApiModelProperty("单词")
  public String getText() {
    return text;
  }
  public void setText(String text) {
    this.text = text;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DictionaryFollowVo {\n");
    
    sb.append("  text: ").append(text).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
}
