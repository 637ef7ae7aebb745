/*
 * Pairs one sub-question id with the answer string a user gave, forming one entry of the data list
 * in ListeninChoiceAnswerVo. Gson maps the two fields to questionId and userAnswer. The answer is
 * stored exactly as given, with no case conversion or letter check.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ListeningChoiceAnswerDataVo implements Serializable {

    @SerializedName("questionId")
    private Long questionId = null;

    @SerializedName("userAnswer")
    private String userAnswer = null;

    public ListeningChoiceAnswerDataVo() {
    }

    /**
     * Both values are stored unchanged, and either may be null.
     */
    public ListeningChoiceAnswerDataVo(Long questionId, String userAnswer) {
        this.questionId = questionId;
        this.userAnswer = userAnswer;
    }

    /**
     * 小题id
     *
     * @return questionId
     **/
    @ApiModelProperty("小题id")
    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * 用户答案ADBC，大写字母
     *
     * @return userAnswer
     **/
    @ApiModelProperty("用户答案ADBC，大写字母")
    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }


    @Override
    public String toString() {
        return "class ListeningChoiceAnswerDataVo {\n" +
                "  questionId: " + questionId + "\n" +
                "  userAnswer: " + userAnswer + "\n" +
                "}\n";
    }

}
