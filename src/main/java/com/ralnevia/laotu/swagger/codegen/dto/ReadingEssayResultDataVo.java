/*
 * Holds the graded result of one essay question: its id, the expected answer, the learner's
 * answer, a correctness flag and a list of keyword strings. Gson maps it to and from JSON through
 * the SerializedName keys, and every field starts as null so a missing key stays null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(
        description = ""
)
public class ReadingEssayResultDataVo implements Serializable {
    @SerializedName("questionId")
    private Long questionId = null;
    
    @SerializedName("correctAnswer")
    private String correctAnswer = null;
    
    @SerializedName("userAnswer")
    private String userAnswer = null;
    
    /**
     * A nullable Boolean, so unboxing it directly in a condition throws NullPointerException when
     * the key was absent.
     */
    @SerializedName("correct")
    private Boolean correct = null;
    
    /**
     * Held by reference. Duplicate or empty strings are neither removed nor checked.
     */
    @SerializedName("keyWordList")
    private List<String> keyWordList = null;

    public ReadingEssayResultDataVo() {
    }

    /**
     * correctAnswer and userAnswer are adjacent String parameters, so passing them swapped
     * compiles and reverses which text is shown as correct.
     */
    public ReadingEssayResultDataVo(Long questionId, String correctAnswer, String userAnswer, Boolean correct, List<String> keyWordList) {
        this.questionId = questionId;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
        this.correct = correct;
        this.keyWordList = keyWordList;
    }

    @ApiModelProperty("listening essay question id")
    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    @ApiModelProperty("正确答案")
    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    @ApiModelProperty("用户答案")
    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    @ApiModelProperty("正确与否")
    public Boolean getCorrect() {
        return correct;
    }

    public void setCorrect(Boolean correct) {
        this.correct = correct;
    }

    /**
     * The Swagger description is empty, so generated docs give no meaning for this list.
     */
    @ApiModelProperty("")
    public List<String> getKeyWordList() {
        return keyWordList;
    }

    public void setKeyWordList(List<String> keyWordList) {
        this.keyWordList = keyWordList;
    }


    /**
     * Prints both answers in full and the keyword list in List.toString form, such as [a, b].
     */
    @Override
    public String toString()  {
        return "class ReadingEssayResultDataVo {\n" +
                "  questionId: " + questionId + "\n" +
                "  correctAnswer: " + correctAnswer + "\n" +
                "  userAnswer: " + userAnswer + "\n" +
                "  correct: " + correct + "\n" +
                "  keyWordList: " + keyWordList + "\n" +
                "}\n";
    }
}
