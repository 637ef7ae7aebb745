/*
 * Reports the outcome for one question: its id, the correct answer, the user's answer and a
 * correctness flag, which Gson maps to JSON keys of the same names. The flag is stored on its own
 * and is never computed from the two answer strings here. A caller can therefore set correct to
 * true while the strings differ, and whoever builds the object decides which value is reported.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ListeningChoiceResultDataVo implements Serializable {

    @SerializedName("questionId")
    private Long questionId = null;

    @SerializedName("correctAnswer")
    private String correctAnswer = null;

    @SerializedName("userAnswer")
    private String userAnswer = null;

    /**
     * This boxed Boolean defaults to null, so if (vo.getCorrect()) throws NullPointerException
     * when the flag was never set. Boolean.TRUE.equals(vo.getCorrect()) treats an unset flag as
     * false.
     */
    @SerializedName("correct")
    private Boolean correct = null;

    public ListeningChoiceResultDataVo() {
    }

    /**
     * The two String answers come in the order correctAnswer, then userAnswer. Passing them
     * swapped compiles and silently reverses which answer is reported as correct.
     */
    public ListeningChoiceResultDataVo(Long questionId, String correctAnswer, String userAnswer, Boolean correct) {
        this.questionId = questionId;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
        this.correct = correct;
    }

    /**
     * listening question id
     *
     * @return questionId
     **/
    @ApiModelProperty("listening question id")
    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * 正确答案
     *
     * @return correctAnswer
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
     *
     * @return userAnswer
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
     *
     * @return correct
     **/
    @ApiModelProperty("正确与否")
    public Boolean getCorrect() {
        return correct;
    }

    public void setCorrect(Boolean correct) {
        this.correct = correct;
    }


    /**
     * Prints all four fields, and an unset flag shows as null rather than false.
     */
    @Override
    public String toString() {
        return "class ListeningChoiceResultDataVo {\n" +
                "  questionId: " + questionId + "\n" +
                "  correctAnswer: " + correctAnswer + "\n" +
                "  userAnswer: " + userAnswer + "\n" +
                "  correct: " + correct + "\n" +
                "}\n";
    }

}
