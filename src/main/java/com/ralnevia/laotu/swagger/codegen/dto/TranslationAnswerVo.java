/*
 * Carries one user's answer to a single question, tagged with the question, section and course ids
 * and the time spent, as a Gson-mapped, Swagger-described bean. Fields start null and are set
 * through the five-argument constructor or individual setters, and none of them is validated;
 * toString prints each field for logging.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class TranslationAnswerVo implements Serializable {
  
	
  /**
   * 题目id
   **/
  
  @SerializedName("id")
  private Long id = null;
  
	
  /**
   * section id
   **/
  
  @SerializedName("sectionId")
  private Long sectionId = null;
  
	
  /**
   * 课程 id
   **/
  
  @SerializedName("courseId")
  private Long courseId = null;
  
	
  /**
   * 答题花费的时间
   **/
  
  @SerializedName("costTime")
  private Long costTime = null;
  
	
  /**
   * 用户答案
   **/
  
  @SerializedName("data")
  private String data = null;
  
  
  public TranslationAnswerVo() {}
  
  /**
   * id, sectionId, courseId and costTime are four consecutive Long parameters, so passing them in
   * the wrong order compiles without warning.
   */
  public TranslationAnswerVo(Long id, Long sectionId, Long courseId, Long costTime, String data) {
		this.id = id;
		this.sectionId = sectionId;
		this.courseId = courseId;
		this.costTime = costTime;
		this.data = data;
  }
  
  /**
   * 题目id
   **/
   @ApiModelProperty("题目id") 
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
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
   * 课程 id
   **/
   @ApiModelProperty("课程 id") 
  public Long getCourseId() {
    return courseId;
  }
  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  
  /**
   * 答题花费的时间
   **/
   @ApiModelProperty("答题花费的时间") 
  public Long getCostTime() {
    return costTime;
  }
  /**
   * Any Long is stored, including null or a negative number. Callers that unbox it to long must
   * check for null first.
   */
  public void setCostTime(Long costTime) {
    this.costTime = costTime;
  }

  
  /**
   * 用户答案
   **/
   @ApiModelProperty("用户答案") 
  public String getData() {
    return data;
  }
  public void setData(String data) {
    this.data = data;
  }

  
  /**
   * For id 3 with the other fields unset, the output is 'class TranslationAnswerVo {\n  id: 3\n
   * sectionId: null ... }' followed by a newline.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TranslationAnswerVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  courseId: ").append(courseId).append("\n");
    sb.append("  costTime: ").append(costTime).append("\n");
    sb.append("  data: ").append(data).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
