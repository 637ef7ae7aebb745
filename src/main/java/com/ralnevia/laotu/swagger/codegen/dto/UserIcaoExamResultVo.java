/*
 * Carries one user's ICAO exam result as a Serializable bean that Gson maps to and from JSON.
 * Every field is a nullable wrapper that starts as null, so a missing JSON key and an unset value
 * look the same to callers. The full constructor and the setters only assign values and do no
 * checks or copies. The swagger annotations on the getters feed the API model documentation, and
 * toString gives a multi-line dump for logs.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class UserIcaoExamResultVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("userId")
  private Long userId = null;

  /**
   * The nested exam bean is kept by reference, so changes made to the passed object later also
   * show up here.
   */
  @SerializedName("exam")
  private ExamVo exam = null;

  /**
   * This is a Double, unlike the Integer score in WordPhraseResultVo, so fractional scores pass
   * through unchanged.
   */
  @SerializedName("score")
  private Double score = null;

  /**
   * This is a raw Integer, and nothing here limits it to the documented codes, so any integer or
   * null is kept as given.
   */
  @SerializedName("submitType")
  private Integer submitType = null;

  /**
   * java.util.Date is mutable and the setter keeps the given instance, so changing that Date
   * afterwards also changes this bean.
   */
  @SerializedName("submitTime")
  private Date submitTime = null;

  @SerializedName("comment")
  private String comment = null;

  /**
   * Like submitType, this has no range check, so values outside the documented codes are stored
   * unchanged.
   */
  @SerializedName("status")
  private Integer status = null;

  @SerializedName("userGrade")
  private IcaoGradeVo userGrade = null;

  public UserIcaoExamResultVo() {}

  /**
   * Takes all nine fields in declaration order, and any of them may be null.
   */
  public UserIcaoExamResultVo(
          Long id,
          Long userId,
          ExamVo exam,
          Double score,
          Integer submitType,
          Date submitTime,
          String comment,
          Integer status,
          IcaoGradeVo userGrade) {
    this.id = id;
    this.userId = userId;
    this.exam = exam;
    this.score = score;
    this.submitType = submitType;
    this.submitTime = submitTime;
    this.comment = comment;
    this.status = status;
    this.userGrade = userGrade;
  }

  /**
   * id
   *
   * @return id
   */
  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * user id
   *
   * @return userId
   */
  @ApiModelProperty("user id")
  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  /**
   * 考试信息
   *
   * @return exam
   */
  @ApiModelProperty("考试信息")
  public ExamVo getExam() {
    return exam;
  }

  public void setExam(ExamVo exam) {
    this.exam = exam;
  }

  /**
   * 成绩
   *
   * @return score
   */
  @ApiModelProperty("成绩")
  public Double getScore() {
    return score;
  }

  public void setScore(Double score) {
    this.score = score;
  }

  /**
   * 0未交卷，1主动交卷，2时间到强制交卷，3多次切后台强制交卷
   *
   * @return submitType
   */
  @ApiModelProperty("0未交卷，1主动交卷，2时间到强制交卷，3多次切后台强制交卷")
  public Integer getSubmitType() {
    return submitType;
  }

  public void setSubmitType(Integer submitType) {
    this.submitType = submitType;
  }

  /**
   * 交卷时间
   *
   * @return submitTime
   */
  @ApiModelProperty("交卷时间")
  public Date getSubmitTime() {
    return submitTime;
  }

  public void setSubmitTime(Date submitTime) {
    this.submitTime = submitTime;
  }

  /**
   * 评语
   *
   * @return comment
   */
  @ApiModelProperty("评语")
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  /**
   * 0未提交1待评分2已评分
   *
   * @return status
   */
  @ApiModelProperty("0未提交1待评分2已评分")
  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  /**
   * icao等级
   *
   * @return userGrade
   */
  @ApiModelProperty("icao等级")
  public IcaoGradeVo getUserGrade() {
    return userGrade;
  }

  public void setUserGrade(IcaoGradeVo userGrade) {
    this.userGrade = userGrade;
  }

  @Override
  public String toString() {
    // Fields are joined by string concatenation, so null fields print as "null". Nested beans
    // print through their own toString, and their lines are not indented.
    return "class UserIcaoExamResultVo {\n"
            + "  id: "
            + id
            + "\n"
            + "  userId: "
            + userId
            + "\n"
            + "  exam: "
            + exam
            + "\n"
            + "  score: "
            + score
            + "\n"
            + "  submitType: "
            + submitType
            + "\n"
            + "  submitTime: "
            + submitTime
            + "\n"
            + "  comment: "
            + comment
            + "\n"
            + "  status: "
            + status
            + "\n"
            + "  userGrade: "
            + userGrade
            + "\n"
            + "}\n";
  }
}
