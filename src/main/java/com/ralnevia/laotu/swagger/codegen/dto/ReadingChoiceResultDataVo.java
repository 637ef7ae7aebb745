/*
 * Reports the grading of one question in a reading multiple-choice result: the question id, the
 * correct answer, the user's answer and a correct flag. The flag is a separate stored field and is
 * not computed here by comparing the two answer strings, so whoever builds the object must set it
 * to match them. Fields bind to JSON keys via @SerializedName and start null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ReadingChoiceResultDataVo implements Serializable{

    @SerializedName("questionId")
    private Long questionId = null;

    @SerializedName("correctAnswer")
    private String correctAnswer = null;

    @SerializedName("userAnswer")
    private String userAnswer = null;

    /**
     * A boxed Boolean: null means not set, and unboxing a null in a condition throws
     * NullPointerException.
     */
    @SerializedName("correct")
    private Boolean correct = null;

    public ReadingChoiceResultDataVo() {}

    /**
     * correctAnswer and userAnswer are adjacent String parameters. Swapping them compiles, but it
     * reverses what the client shows as right and as chosen.
     */
    public ReadingChoiceResultDataVo(Long questionId, String correctAnswer, String userAnswer, Boolean correct) {
        this.questionId = questionId;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
        this.correct = correct;
    }

    /**
     * reading comprehension question id
     **/

    @ApiModelProperty("reading comprehension question id")
    public Long getQuestionId() {
        return questionId;
    }
    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * 正确答案
     **/

    @ApiModelProperty("正确答案")
    public String getCorrectAnswer() {
        return correctAnswer;
    }
    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    /**
     * 用户答案
     **/

    @ApiModelProperty("用户答案")
    public String getUserAnswer() {
        return userAnswer;
    }
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * 正确与否
     **/

    @ApiModelProperty("正确与否")
    public Boolean getCorrect() {
        return correct;
    }
    public void setCorrect(Boolean correct) {
        this.correct = correct;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReadingChoiceResultDataVo {\n");

        sb.append("  questionId: ").append(questionId).append("\n");
        sb.append("  correctAnswer: ").append(correctAnswer).append("\n");
        sb.append("  userAnswer: ").append(userAnswer).append("\n");
        sb.append("  correct: ").append(correct).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
