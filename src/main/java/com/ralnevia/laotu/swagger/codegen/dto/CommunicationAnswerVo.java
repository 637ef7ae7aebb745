/*
 * Carries a user's answer to a communication item: the question id, the substitution item id, the
 * section and course ids, the time spent, and a list of SoeResponseVo entries under data. Gson
 * maps each field by its @SerializedName key. Every field starts null and is set by Gson, by the
 * setters or by the all-field constructor, which store values without checks or copies.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(
    description = ""
)
	
public class CommunicationAnswerVo implements Serializable {
  
    
  @SerializedName("id")
  private Long id = null;
    
  /**
   * A second id kept apart from the question id in id; either one may be null on its own.
   */
  @SerializedName("substitutionItemId")
  private Long substitutionItemId = null;
    
  @SerializedName("sectionId")
  private Long sectionId = null;
    
  @SerializedName("courseId")
  private Long courseId = null;
    
  /**
   * A Long wrapper whose unit is not recorded in this class; it is null when no time was sent. It
   * is not derived from any other field here.
   */
  @SerializedName("costTime")
  private Long costTime = null;
    
  /**
   * Null when absent. The list is kept by reference, so the caller's list and this object share
   * any changes.
   */
  @SerializedName("data")
  private List<SoeResponseVo> data = null;

  /**
   * 题目id
   * @return id
  **/
  @ApiModelProperty(value = "题目id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

 /**
   * 替换项id
   * @return substitutionItemId
  **/
  @ApiModelProperty(value = "替换项id")
  public Long getSubstitutionItemId() {
    return substitutionItemId;
  }

  public void setSubstitutionItemId(Long substitutionItemId) {
    this.substitutionItemId = substitutionItemId;
  }

 /**
   * section id
   * @return sectionId
  **/
  @ApiModelProperty(value = "section id")
  public Long getSectionId() {
    return sectionId;
  }

  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

 /**
   * 课程 id
   * @return courseId
  **/
  @ApiModelProperty(value = "课程 id")
  public Long getCourseId() {
    return courseId;
  }

  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

 /**
   * 答题花费的时间
   * @return costTime
  **/
  @ApiModelProperty(value = "答题花费的时间")
  public Long getCostTime() {
    return costTime;
  }

  public void setCostTime(Long costTime) {
    this.costTime = costTime;
  }

 /**
   * Get data
   * @return data
  **/
  @ApiModelProperty(value = "")
  public List<SoeResponseVo> getData() {
    return data;
  }

  public void setData(List<SoeResponseVo> data) {
    this.data = data;
  }

 

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommunicationAnswerVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  substitutionItemId: ").append(substitutionItemId).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  courseId: ").append(courseId).append("\n");
    sb.append("  costTime: ").append(costTime).append("\n");
    // A null list prints as null; otherwise List.toString wraps each SoeResponseVo's own toString
    // in brackets.
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

    public CommunicationAnswerVo() {}
    
    /**
     * Five Long arguments come in a row (id, substitutionItemId, sectionId, courseId, costTime),
     * so they can be passed in the wrong order without a compile error. Follow the declared order.
     */
    public CommunicationAnswerVo(Long id, Long substitutionItemId, Long sectionId, Long courseId, Long costTime, List<SoeResponseVo> data) {
        this.id = id;
          
        this.substitutionItemId = substitutionItemId;
          
        this.sectionId = sectionId;
          
        this.courseId = courseId;
          
        this.costTime = costTime;
          
        this.data = data;
      }
}
