/*
 * Groups one user's attempt at an exam paper: the attempt id, the exam's details, the paper id and
 * the paper's sections, where each section may hold nested sections. Gson maps the fields to their
 * JSON keys and Swagger documents them; the class only carries the values.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class UserExamPaperVo implements Serializable {
  @SerializedName("userExamId")
  private Long userExamId = null;
  @SerializedName("exam")
  private ExamVo exam = null;
  @SerializedName("paperId")
  private Long paperId = null;
  /**
   * Top level of a section tree. Each UserExamSectionVo can hold its own sectionList, so walking
   * the whole paper needs recursion or a stack.
   */
  @SerializedName("sectionList")
  private List<UserExamSectionVo> sectionList = null;

  public UserExamPaperVo() {
    
  }

  /**
   * Stores the exam object and the section list by reference, so both stay shared with the caller.
   */
  public UserExamPaperVo(Long userExamId, ExamVo exam, Long paperId, List<UserExamSectionVo> sectionList) {
    this.userExamId = userExamId;
    this.exam = exam;
    this.paperId = paperId;
    this.sectionList = sectionList;
  }

  /**
   * userExamId
   * @return userExamId
   **/
  @ApiModelProperty("userExamId")
  public Long getUserExamId() {
    return userExamId;
  }

  public void setUserExamId(Long userExamId) {
    this.userExamId = userExamId;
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
   * id
   * @return paperId
   **/
  @ApiModelProperty("id")
  public Long getPaperId() {
    return paperId;
  }

  public void setPaperId(Long paperId) {
    this.paperId = paperId;
  }

  /**
   * Get sectionList
   * @return sectionList
   **/
  @ApiModelProperty("")
  public List<UserExamSectionVo> getSectionList() {
    return sectionList;
  }

  public void setSectionList(List<UserExamSectionVo> sectionList) {
    this.sectionList = sectionList;
  }


  @Override
  public String toString()  {
    return "class UserExamPaperVo {\n" +
      "  userExamId: " + userExamId + "\n" +
      "  exam: " + exam + "\n" +
      "  paperId: " + paperId + "\n" +
      "  sectionList: " + sectionList + "\n" +
      "}\n";
  }
}
