/*
 * Submits a user's answers to one reading multiple-choice drill: the drill id, its section and
 * course, the time spent, and a data list with one ReadingChoiceAnswerDataVo per answered
 * question. Gson maps each field to the JSON key in its @SerializedName. Every field is null until
 * set, so a request without a data key yields a null list rather than an empty one.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ReadingChoiceAnswerVo implements Serializable{

    @SerializedName("id")
    private Long id = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    @SerializedName("courseId")
    private Long courseId = null;

    @SerializedName("costTime")
    private Long costTime = null;

    /**
     * Held by reference: the constructor and setData keep the caller's list, and getData returns
     * that same list. Element order follows the JSON array or the list passed in.
     */
    @SerializedName("data")
    private java.util.List<ReadingChoiceAnswerDataVo> data = null;

    public ReadingChoiceAnswerVo() {}

    /**
     * id, sectionId, courseId and costTime are four adjacent Long parameters, so a swapped pair
     * compiles silently.
     */
    public ReadingChoiceAnswerVo(Long id, Long sectionId, Long courseId, Long costTime, java.util.List<ReadingChoiceAnswerDataVo> data) {
        this.id = id;
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.costTime = costTime;
        this.data = data;
    }

    /**
     * drill id
     **/

    @ApiModelProperty("drill id")
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * section id
     **/

    @ApiModelProperty("section id")
    public Long getSectionId() {
        return sectionId;
    }
    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * 课程 id
     **/

    @ApiModelProperty("课程 id")
    public Long getCourseId() {
        return courseId;
    }
    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    /**
     * 答题花费的时间
     **/

    @ApiModelProperty("答题花费的时间")
    public Long getCostTime() {
        return costTime;
    }
    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }

    @ApiModelProperty("")
    public java.util.List<ReadingChoiceAnswerDataVo> getData() {
        return data;
    }
    public void setData(java.util.List<ReadingChoiceAnswerDataVo> data) {
        this.data = data;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReadingChoiceAnswerVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  sectionId: ").append(sectionId).append("\n");
        sb.append("  courseId: ").append(courseId).append("\n");
        sb.append("  costTime: ").append(costTime).append("\n");
        // The list prints through its own toString, so each answer's multi-line output is nested
        // inside this dump.
        sb.append("  data: ").append(data).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
