/*
 * Holds one user answer to one listening-essay sub-question: the question id paired with the
 * user's answer string, which the annotation describes as an audio URI. Gson maps both fields to
 * the JSON keys named in @SerializedName. Instances of this class are the elements of the data
 * list in ListeningEssayAnswerVo.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")

public class ListeningEssayAnswerDataVo implements Serializable {

    @SerializedName("questionId")
    private Long questionId = null;

    @SerializedName("userAnswer")
    private String userAnswer = null;

    public ListeningEssayAnswerDataVo() {
    }

    /**
     * Stores both values as given, with no null check on either one.
     */
    public ListeningEssayAnswerDataVo(Long questionId, String userAnswer) {
        this.questionId = questionId;
        this.userAnswer = userAnswer;
    }

    /**
     * 小题id
     **/
    @ApiModelProperty("小题id")
    public Long getQuestionId() {
        return questionId;
    }
    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * 用户音频uri
     **/
    @ApiModelProperty("用户音频uri")
    public String getUserAnswer() {
        return userAnswer;
    }
    /**
     * The string is kept as is; neither its format nor its URI form is checked here.
     */
    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ListeningEssayAnswerDataVo {\n");

        sb.append("  questionId: ").append(questionId).append("\n");
        // A null answer prints as the text null, the same as an empty field in the other models.
        sb.append("  userAnswer: ").append(userAnswer).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
