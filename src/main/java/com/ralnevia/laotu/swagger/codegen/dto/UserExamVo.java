/*
 * Records one user's sitting of an exam: ids for the attempt and the user, the exam's details, the
 * score, how and when the paper was handed in, and its marking status. Gson maps each field to its
 * JSON key and Swagger documents the model from the getters. The class stores the codes as plain
 * Integers and does not keep submitType, submitTime and status consistent with one another.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class UserExamVo implements Serializable {
  @SerializedName("id")
  private Long id = null;
  @SerializedName("userId")
  private Long userId = null;
  @SerializedName("exam")
  private ExamVo exam = null;
  /**
   * A Double, so fractional marks are kept; null means no value was set.
   */
  @SerializedName("score")
  private Double score = null;
  @SerializedName("submitType")
  private Integer submitType = null;
  /**
   * java.util.Date is mutable and held by reference, so if the caller changes the Date it passed
   * in, or one it got back, this object's time changes too.
   */
  @SerializedName("submitTime")
  private Date submitTime = null;
  @SerializedName("status")
  private Integer status = null;

  public UserExamVo() {
    
  }

  /**
   * Any combination is accepted, for example submitType 0 (not handed in) with status 2 (graded),
   * so callers must pass matching codes.
   */
  public UserExamVo(Long id, Long userId, ExamVo exam, Double score, Integer submitType, Date submitTime, Integer status) {
    this.id = id;
    this.userId = userId;
    this.exam = exam;
    this.score = score;
    this.submitType = submitType;
    this.submitTime = submitTime;
    this.status = status;
  }

  /**
   * id
   * @return id
   **/
  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * user id
   * @return userId
   **/
  @ApiModelProperty("user id")
  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  /**
   * 考试信息
   * @return exam
   **/
  @ApiModelProperty("考试信息")
  public ExamVo getExam() {
    return exam;
  }

  public void setExam(ExamVo exam) {
    this.exam = exam;
  }

  /**
   * 考试成绩
   * @return score
   **/
  @ApiModelProperty("考试成绩")
  public Double getScore() {
    return score;
  }

  public void setScore(Double score) {
    this.score = score;
  }

  /**
   * 交卷方式0未交卷，1主动交卷，2时间到强制交卷，3多次切后台强制交卷
   * @return submitType
   **/
  @ApiModelProperty("交卷方式0未交卷，1主动交卷，2时间到强制交卷，3多次切后台强制交卷")
  public Integer getSubmitType() {
    return submitType;
  }

  public void setSubmitType(Integer submitType) {
    this.submitType = submitType;
  }

  /**
   * 交卷时间
   * @return submitTime
   **/
  @ApiModelProperty("交卷时间")
  public Date getSubmitTime() {
    return submitTime;
  }

  public void setSubmitTime(Date submitTime) {
    this.submitTime = submitTime;
  }

  /**
   * 0未提交1待评分2已评分
   * @return status
   **/
  @ApiModelProperty("0未提交1待评分2已评分")
  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }


  @Override
  public String toString()  {
    return "class UserExamVo {\n" +
      "  id: " + id + "\n" +
      "  userId: " + userId + "\n" +
      "  exam: " + exam + "\n" +
      "  score: " + score + "\n" +
      "  submitType: " + submitType + "\n" +
      "  submitTime: " + submitTime + "\n" +
      "  status: " + status + "\n" +
      "}\n";
  }
}
