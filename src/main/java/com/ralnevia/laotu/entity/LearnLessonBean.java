package com.ralnevia.laotu.entity;

import java.io.Serializable;

/**
 * The last lesson opened in a course (a row of utils.DBUtils): 1-based unit and lesson indices.
 */
public class LearnLessonBean implements Serializable {
    private String courseId;
    private int unitIndex;
    private int lessonIndex;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getUnitIndex() {
        return unitIndex;
    }

    public void setUnitIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }

    public int getLessonIndex() {
        return lessonIndex;
    }

    public void setLessonIndex(int lessonIndex) {
        this.lessonIndex = lessonIndex;
    }
}
