package com.ralnevia.laotu.entity;

import java.io.Serializable;

/**
 * One answered blank of a completion/cloze drill, as kept in a local draft (Gson JSON).
 * questionId is the blank index (completion) or the question id (cloze), as text.
 */
public class AnswerDataBean implements Serializable {
    private String questionId;
    private String userAnswer;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
