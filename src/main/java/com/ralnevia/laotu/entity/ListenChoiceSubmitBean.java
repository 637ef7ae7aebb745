package com.ralnevia.laotu.entity;

import java.io.Serializable;

/**
 * One chosen option of a choice drill, read back from a local draft. The draft is written from
 * maps with the keys "questionId" (the id as text) and "userAnswer" (the option id); questionId is
 * a Long here so it compares equal to the question's Long id.
 */
public class ListenChoiceSubmitBean implements Serializable {
    private Long questionId;
    private String userAnswer;

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
