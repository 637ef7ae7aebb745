/*
 * Holds one sub-question of a cloze drill: its id plus the list of QuestionOptionVo choices for
 * that blank, which Gson maps under the keys id and optionList. ClozeDrillVo keeps these in its
 * questionList.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ClozeQuestionVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  /**
   * Null by default and stored by reference, so callers must not assume an empty list when no
   * options were sent.
   */
  @SerializedName("optionList")
  private List<QuestionOptionVo> optionList = null;

  public ClozeQuestionVo() {
  }

  public ClozeQuestionVo(Long id, List<QuestionOptionVo> optionList) {
    this.id = id;
    this.optionList = optionList;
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
   * 选项列表
   * @return optionList
  **/
  @ApiModelProperty(value = "选项列表")
  public List<QuestionOptionVo> getOptionList() {
    return optionList;
  }

  public void setOptionList(List<QuestionOptionVo> optionList) {
    this.optionList = optionList;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClozeQuestionVo {\n");
    sb.append("  id: ").append(id).append("\n");
    // The options print through List.toString, so each option's own toString text appears inside
    // square brackets.
    sb.append("  optionList: ").append(optionList).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
