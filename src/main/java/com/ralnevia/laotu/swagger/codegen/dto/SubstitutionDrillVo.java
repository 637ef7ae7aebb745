/*
 * Describes one substitution question as sent to the client: its id, title, directions and
 * section, the user's latest score and colour level, the actors taking part and its
 * SubstitutionItemVo entries. Gson maps each field by its SerializedName key, and the getters
 * carry the Swagger labels. No value is derived here, so whoever builds the object sets the score
 * and the level.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 替换题
 **/
@ApiModel(description = "")
public class SubstitutionDrillVo  implements Serializable {
  
  @SerializedName("id")
  private Long id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("directions")
  private String directions = null;
  @SerializedName("sectionId")
  private Long sectionId = null;
  /**
   * personalLatestScore and scoreLevel are independent Integer fields, and nothing ties a score to
   * its level. Code that fills one must also fill the other to keep them consistent.
   */
  @SerializedName("personalLatestScore")
  private Integer personalLatestScore = null;
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;
  @SerializedName("actorList")
  private List<ActorVo> actorList = null;
  @SerializedName("substitutionItem")
  private List<SubstitutionItemVo> substitutionItem = null;

  public SubstitutionDrillVo() {
  }

  /**
   * Arguments follow field order. title and directions are both String, and the two scores are
   * both Integer, so swapping either pair compiles without error.
   */
  public SubstitutionDrillVo(Long id, String title, String directions, Long sectionId, Integer personalLatestScore, Integer scoreLevel, List<ActorVo> actorList, List<SubstitutionItemVo> substitutionItem) {
    this.id = id;
    this.title = title;
    this.directions = directions;
    this.sectionId = sectionId;
    this.personalLatestScore = personalLatestScore;
    this.scoreLevel = scoreLevel;
    this.actorList = actorList;
    this.substitutionItem = substitutionItem;
  }

  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  @ApiModelProperty("题目标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @ApiModelProperty("题目指令")
  public String getDirections() {
    return directions;
  }

  public void setDirections(String directions) {
    this.directions = directions;
  }

  @ApiModelProperty("section id")
  public Long getSectionId() {
    return sectionId;
  }

  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  @ApiModelProperty("最近一次答题分数")
  public Integer getPersonalLatestScore() {
    return personalLatestScore;
  }

  public void setPersonalLatestScore(Integer personalLatestScore) {
    this.personalLatestScore = personalLatestScore;
  }

  /**
   * Nothing limits scoreLevel to the four codes in this label, so any Integer, or null for a
   * missing key, is stored and returned.
   */
  @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
  public Integer getScoreLevel() {
    return scoreLevel;
  }

  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

  @ApiModelProperty("角色列表")
  public List<ActorVo> getActorList() {
    return actorList;
  }

  public void setActorList(List<ActorVo> actorList) {
    this.actorList = actorList;
  }

  @ApiModelProperty("")
  public List<SubstitutionItemVo> getSubstitutionItem() {
    return substitutionItem;
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list are visible
   * through getSubstitutionItem.
   */
  public void setSubstitutionItem(List<SubstitutionItemVo> substitutionItem) {
    this.substitutionItem = substitutionItem;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubstitutionDrillVo {\n");
           
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  directions: ").append(directions).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  actorList: ").append(actorList).append("\n");
    sb.append("  substitutionItem: ").append(substitutionItem).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
