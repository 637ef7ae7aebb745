/*
 * Carries a single learner answer, pairing a question id with the free text the learner typed, for
 * Gson mapping. Both fields start as null, so a missing key stays null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(
        description = ""
)
public class ReadingEssayAnswerDataVo implements Serializable {
    @SerializedName("questionId")
    private Long questionId = null;
    
    @SerializedName("userAnswer")
    private String userAnswer = null;

    public ReadingEssayAnswerDataVo() {
    }

    /**
     * Parameter order is question id first, then answer text; only the two types tell them apart.
     */
    public ReadingEssayAnswerDataVo(Long questionId, String userAnswer) {
        this.questionId = questionId;
        this.userAnswer = userAnswer;
    }

    @ApiModelProperty("小题id")
    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * The text is stored unchanged with no trimming or length check, so an empty string and null
     * remain distinct values.
     */
    @ApiModelProperty("用户答案")
    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }


    /**
     * Prints userAnswer in full, however long the learner's text is.
     */
    @Override
    public String toString()  {
        return "class ReadingEssayAnswerDataVo {\n" +
                "  questionId: " + questionId + "\n" +
                "  userAnswer: " + userAnswer + "\n" +
                "}\n";
    }
}
