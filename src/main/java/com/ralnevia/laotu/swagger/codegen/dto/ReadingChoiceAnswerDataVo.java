/*
 * Holds one question's answer within a reading multiple-choice submission: the question id and the
 * letters the user picked. Both fields are bound to JSON keys by @SerializedName and are null
 * until set; ReadingChoiceAnswerVo carries a list of these.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ReadingChoiceAnswerDataVo implements Serializable{

    @SerializedName("questionId")
    private Long questionId = null;

    /**
     * Per the getter note the answer is a run of uppercase letters such as ADBC. Nothing here
     * upper-cases, sorts or validates it, so the string is kept exactly as received.
     */
    @SerializedName("userAnswer")
    private String userAnswer = null;

    public ReadingChoiceAnswerDataVo() {}

    public ReadingChoiceAnswerDataVo(Long questionId, String userAnswer) {
        this.questionId = questionId;
        this.userAnswer = userAnswer;
    }

    /**
     * 题目id
     **/

    @ApiModelProperty("题目id")
    public Long getQuestionId() {
        return questionId;
    }
    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * 用户答案ADBC，大写字母
     **/

    @ApiModelProperty("用户答案ADBC，大写字母")
    public String getUserAnswer() {
        return userAnswer;
    }
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReadingChoiceAnswerDataVo {\n");

        sb.append("  questionId: ").append(questionId).append("\n");
        sb.append("  userAnswer: ").append(userAnswer).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
