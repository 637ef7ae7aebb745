/*
 * Reports how one listening-essay sub-question was marked: its id, the expected answer, the user's
 * answer, whether it was judged correct, and a list of key words. Gson maps these fields to the
 * @SerializedName keys, and Swagger documents them. correct is not computed from correctAnswer and
 * userAnswer here, so the code that produces this object must fill all three consistently.
 * Instances form the data list of ListeningEssayResultVo.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")

public class ListeningEssayResultDataVo implements Serializable {

    @SerializedName("questionId")
    private Long questionId = null;

    @SerializedName("correctAnswer")
    private String correctAnswer = null;

    @SerializedName("userAnswer")
    private String userAnswer = null;

    /**
     * A Boolean wrapper, so null remains distinct from false in the serialized result.
     */
    @SerializedName("correct")
    private Boolean correct = null;

    @SerializedName("keyWordList")
    private List<String> keyWordList = null;

    public ListeningEssayResultDataVo() {
    }

    /**
     * correctAnswer and userAnswer are both Strings in adjacent positions, so swapping them still
     * compiles. Pass them in exactly this order.
     */
    public ListeningEssayResultDataVo(Long questionId, String correctAnswer, String userAnswer, Boolean correct, List<String> keyWordList) {
        this.questionId = questionId;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
        this.correct = correct;
        this.keyWordList = keyWordList;
    }

    /**
     * listening essay question id
     **/
    @ApiModelProperty("listening essay question id")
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
    /**
     * Setting this does not touch either answer string, and changing an answer does not reset it.
     */
    public void setCorrect(Boolean correct) {
        this.correct = correct;
    }

    @ApiModelProperty("")
    public List<String> getKeyWordList() {
        return keyWordList;
    }
    /**
     * The key words are stored by reference and are not checked against either answer.
     */
    public void setKeyWordList(List<String> keyWordList) {
        this.keyWordList = keyWordList;
    }


    /**
     * keyWordList prints in the list's bracketed form, and null fields print as the text null.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ListeningEssayResultDataVo {\n");

        sb.append("  questionId: ").append(questionId).append("\n");
        sb.append("  correctAnswer: ").append(correctAnswer).append("\n");
        sb.append("  userAnswer: ").append(userAnswer).append("\n");
        sb.append("  correct: ").append(correct).append("\n");
        sb.append("  keyWordList: ").append(keyWordList).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
