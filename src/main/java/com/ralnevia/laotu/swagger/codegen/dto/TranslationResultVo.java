/*
 * Reports the outcome of one submitted translation answer: the score, the points earned, the
 * colour level and the creation time. The detailed comparison is nested in a
 * TranslationResultDataVo under the data key. Gson maps the whole tree in one pass, and toString
 * recurses into the nested object.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class TranslationResultVo implements Serializable {
  
	
  /**
   * drill id
   **/
  
  @SerializedName("id")
  private Long id = null;
  
	
  /**
   * 成绩
   **/
  
  @SerializedName("score")
  private Integer score = null;
  
	
  /**
   * 积分
   **/
  
  @SerializedName("point")
  private Long point = null;
  
	
  /**
   * 0 未做，1红色，2黄色，3绿色
   **/
  
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;
  
	
  /**
   * 创建时间
   **/
  
  @SerializedName("gmtCreate")
  private Date gmtCreate = null;
  
  @SerializedName("data")
  private TranslationResultDataVo data = null;
  
  
  public TranslationResultVo() {}
  
  /**
   * The nested data object is stored by reference, so later changes made through the caller's
   * reference show up here as well.
   */
  public TranslationResultVo(Long id, Integer score, Long point, Integer scoreLevel, Date gmtCreate, TranslationResultDataVo data) {
		this.id = id;
		this.score = score;
		this.point = point;
		this.scoreLevel = scoreLevel;
		this.gmtCreate = gmtCreate;
		this.data = data;
  }
  
  /**
   * drill id
   **/
   @ApiModelProperty("drill id") 
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  
  /**
   * 成绩
   **/
   @ApiModelProperty("成绩") 
  public Integer getScore() {
    return score;
  }
  public void setScore(Integer score) {
    this.score = score;
  }

  
  /**
   * 积分
   **/
   @ApiModelProperty("积分") 
  public Long getPoint() {
    return point;
  }
  /**
   * point is a Long while score is an Integer. Nothing links the two, and nothing derives
   * scoreLevel from score.
   */
  public void setPoint(Long point) {
    this.point = point;
  }

  
  /**
   * 0 未做，1红色，2黄色，3绿色
   **/
   @ApiModelProperty("0 未做，1红色，2黄色，3绿色") 
  public Integer getScoreLevel() {
    return scoreLevel;
  }
  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

  
  /**
   * 创建时间
   **/
   @ApiModelProperty("创建时间") 
  public Date getGmtCreate() {
    return gmtCreate;
  }
  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate;
  }

  
   @ApiModelProperty("") 
  public TranslationResultDataVo getData() {
    return data;
  }
  public void setData(TranslationResultDataVo data) {
    this.data = data;
  }

  
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TranslationResultVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  score: ").append(score).append("\n");
    sb.append("  point: ").append(point).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  gmtCreate: ").append(gmtCreate).append("\n");
    // The nested toString already ends in a newline, so appending another leaves a blank line. Its
    // field lines keep their own two-space indent instead of being nested deeper, giving '  data:
    // class TranslationResultDataVo {\n  correctAnswer: ...\n}\n\n'.
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
