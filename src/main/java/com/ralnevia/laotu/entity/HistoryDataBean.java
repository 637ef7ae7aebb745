package com.ralnevia.laotu.entity;

import java.io.Serializable;

/**
 * One locally stored draft of an unsubmitted drill item (a row of utils.DBUtils), keyed by the
 * item id. mainData is the caller's answer data (JSON or plain text).
 */
public class HistoryDataBean implements Serializable {
    private long id;
    private String courseId;
    private String questionItemId;
    private String sectionId;
    private long startTime;
    private String mainData;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getQuestionItemId() {
        return questionItemId;
    }

    public void setQuestionItemId(String questionItemId) {
        this.questionItemId = questionItemId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getMainData() {
        return mainData;
    }

    public void setMainData(String mainData) {
        this.mainData = mainData;
    }
}
