/*
 * Describes one translation question as it is listed inside a section: its identity, the text
 * shown to the user, the user's latest score with its colour level, and the direction code. It is
 * the element type of TranslationSectionVo's items list, so its toString output also appears
 * nested inside that class's dump. Fields are plain Gson-mapped values set through the
 * nine-argument constructor or setters, and nothing is validated or derived.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class TranslationDrillVo implements Serializable {
  
	
  /**
   * id
   **/
  
  @SerializedName("id")
  private Long id = null;
  
	
  /**
   * 题目标题
   **/
  
  @SerializedName("title")
  private String title = null;
  
	
  /**
   * 题目指令
   **/
  
  @SerializedName("directions")
  private String directions = null;
  
	
  /**
   * section id
   **/
  
  @SerializedName("sectionId")
  private Long sectionId = null;
  
	
  /**
   * 封面图片地址
   **/
  
  @SerializedName("thumbUrl")
  private String thumbUrl = null;
  
	
  /**
   * 最近一次答题分数
   **/
  
  @SerializedName("personalLatestScore")
  private Integer personalLatestScore = null;
  
	
  /**
   * 0 未做，1红色，2黄色，3绿色
   **/
  
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;
  
	
  /**
   * 翻译文字
   **/
  
  @SerializedName("text")
  private String text = null;
  
	
  /**
   * 0:中译英；1:英译中
   **/
  
  @SerializedName("type")
  private Integer type = null;
  
  
  public TranslationDrillVo() {}
  
  /**
   * Arguments are positional. title, directions, thumbUrl and text are all String, so misordering
   * them compiles and puts the wrong text in the wrong field.
   */
  public TranslationDrillVo(Long id, String title, String directions, Long sectionId, String thumbUrl, Integer personalLatestScore, Integer scoreLevel, String text, Integer type) {
		this.id = id;
		this.title = title;
		this.directions = directions;
		this.sectionId = sectionId;
		this.thumbUrl = thumbUrl;
		this.personalLatestScore = personalLatestScore;
		this.scoreLevel = scoreLevel;
		this.text = text;
		this.type = type;
  }
  
  /**
   * id
   **/
   @ApiModelProperty("id") 
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  
  /**
   * 题目标题
   **/
   @ApiModelProperty("题目标题") 
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

  
  /**
   * 题目指令
   **/
   @ApiModelProperty("题目指令") 
  public String getDirections() {
    return directions;
  }
  public void setDirections(String directions) {
    this.directions = directions;
  }

  
  /**
   * section id
   **/
   @ApiModelProperty("section id") 
  public Long getSectionId() {
    return sectionId;
  }
  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  
  /**
   * 封面图片地址
   **/
   @ApiModelProperty("封面图片地址") 
  public String getThumbUrl() {
    return thumbUrl;
  }
  public void setThumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
  }

  
  /**
   * 最近一次答题分数
   **/
   @ApiModelProperty("最近一次答题分数") 
  public Integer getPersonalLatestScore() {
    return personalLatestScore;
  }
  /**
   * personalLatestScore and scoreLevel are set independently. Nothing here derives the colour
   * level from the score, so the producer must keep the two consistent.
   */
  public void setPersonalLatestScore(Integer personalLatestScore) {
    this.personalLatestScore = personalLatestScore;
  }

  
  /**
   * 0 未做，1红色，2黄色，3绿色
   **/
   @ApiModelProperty("0 未做，1红色，2黄色，3绿色") 
  public Integer getScoreLevel() {
    return scoreLevel;
  }
  /**
   * Accepts any Integer, including null and values outside the four documented codes.
   */
  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

  
  /**
   * 翻译文字
   **/
   @ApiModelProperty("翻译文字") 
  public String getText() {
    return text;
  }
  public void setText(String text) {
    this.text = text;
  }

  
  /**
   * 0:中译英；1:英译中
   **/
   @ApiModelProperty("0:中译英；1:英译中") 
  public Integer getType() {
    return type;
  }
  /**
   * Stored as a raw Integer with no mapping to an enum, so a value other than 0 or 1 is kept as it
   * is, and null passes through.
   */
  public void setType(Integer type) {
    this.type = type;
  }

  
  /**
   * Each field goes on its own line. When this object sits in a list, List.toString places these
   * multi-line blocks between brackets, separated by ', '.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TranslationDrillVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  directions: ").append(directions).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  thumbUrl: ").append(thumbUrl).append("\n");
    sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  text: ").append(text).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
