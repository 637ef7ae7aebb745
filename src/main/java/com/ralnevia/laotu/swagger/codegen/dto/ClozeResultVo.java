/*
 * Holds a finished cloze drill's result: the drill id, score, a coloured score level, points,
 * creation time and the per-question entries as a list of ClozeResultDataVo. Gson maps it by the
 * @SerializedName keys. Every field starts null and is filled by Gson, by the setters or by the
 * all-field constructor. toString nests each entry's own toString output inside the data line.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(
    description = ""
)
	
public class ClozeResultVo implements Serializable {
  
    
  @SerializedName("id")
  private Long id = null;
    
  @SerializedName("score")
  private Integer score = null;
    
  /**
   * The class stores any Integer here; nothing limits it to the four listed levels.
   */
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;
    
  @SerializedName("point")
  private Long point = null;
    
  /**
   * java.util.Date is mutable, and the getter and setter pass the same object. A caller that
   * changes the returned Date therefore changes this record too.
   */
  @SerializedName("gmtCreate")
  private Date gmtCreate = null;
    
  /**
   * Null and an empty list differ: null means the field was never set, while an empty list means a
   * result with no question entries.
   */
  @SerializedName("data")
  private List<ClozeResultDataVo> data = null;

  /**
   * drill id
   * @return id
  **/
  @ApiModelProperty(value = "drill id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

 /**
   * 成绩
   * @return score
  **/
  @ApiModelProperty(value = "成绩")
  public Integer getScore() {
    return score;
  }

  public void setScore(Integer score) {
    this.score = score;
  }

 /**
   * 0 未做，1红色，2黄色，3绿色
   * @return scoreLevel
  **/
  @ApiModelProperty(value = "0 未做，1红色，2黄色，3绿色")
  public Integer getScoreLevel() {
    return scoreLevel;
  }

  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

 /**
   * 积分
   * @return point
  **/
  @ApiModelProperty(value = "积分")
  public Long getPoint() {
    return point;
  }

  public void setPoint(Long point) {
    this.point = point;
  }

 /**
   * 创建时间
   * @return gmtCreate
  **/
  @ApiModelProperty(value = "创建时间")
  public Date getGmtCreate() {
    return gmtCreate;
  }

  public void setGmtCreate(Date gmtCreate) {
    this.gmtCreate = gmtCreate;
  }

 /**
   * Get data
   * @return data
  **/
  @ApiModelProperty(value = "")
  public List<ClozeResultDataVo> getData() {
    return data;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show through getData.
   */
  public void setData(List<ClozeResultDataVo> data) {
    this.data = data;
  }

 

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClozeResultVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  score: ").append(score).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    sb.append("  point: ").append(point).append("\n");
    sb.append("  gmtCreate: ").append(gmtCreate).append("\n");
    // List.toString prints each ClozeResultDataVo with its multi-line toString, between brackets
    // and separated by commas, so each entry spans several lines. A null list prints as null.
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

    public ClozeResultVo() {}
    
    /**
     * Keeps each reference as given, including the Date and the list, with no checks.
     */
    public ClozeResultVo(Long id, Integer score, Integer scoreLevel, Long point, Date gmtCreate, List<ClozeResultDataVo> data) {
        this.id = id;
          
        this.score = score;
          
        this.scoreLevel = scoreLevel;
          
        this.point = point;
          
        this.gmtCreate = gmtCreate;
          
        this.data = data;
      }
}
