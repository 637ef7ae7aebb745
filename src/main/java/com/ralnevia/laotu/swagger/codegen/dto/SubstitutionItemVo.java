/*
 * Holds one substitution exercise item as exchanged in JSON: an id, a title and the item's list of
 * dialogue items. Gson maps each field through its serialized name, and the Swagger annotations
 * describe the fields. Every field starts null, so a key missing from the JSON leaves its field
 * null rather than giving it a default.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class SubstitutionItemVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  /**
   * The element type is SubstitutionDialogueItemVo, so Gson builds those objects when it reads
   * this key.
   */
  @SerializedName("dialogueItems")
  private List<SubstitutionDialogueItemVo> dialogueItems = null;

  public SubstitutionItemVo() {
  }

  /**
   * Keeps the caller's list reference as given, so later changes to that list show through
   * getDialogueItems.
   */
  public SubstitutionItemVo(Long id, String title, List<SubstitutionDialogueItemVo> dialogueItems) {
    this.id = id;
    this.title = title;
    this.dialogueItems = dialogueItems;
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
   * 题目标题
   * @return title
  **/
  @ApiModelProperty(value = "题目标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 对话列表
   * @return dialogueItems
  **/
  @ApiModelProperty(value = "对话列表")
  public List<SubstitutionDialogueItemVo> getDialogueItems() {
    return dialogueItems;
  }

  public void setDialogueItems(List<SubstitutionDialogueItemVo> dialogueItems) {
    this.dialogueItems = dialogueItems;
  }

  /**
   * Prints each field on its own indented line; an unset field prints as "null", and the list
   * prints through its own toString and its elements' toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubstitutionItemVo {\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  dialogueItems: ").append(dialogueItems).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
