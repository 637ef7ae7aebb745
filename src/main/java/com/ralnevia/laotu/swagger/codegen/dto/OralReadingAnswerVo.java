/*
 * Carries one oral-reading answer submission, tying the answered question, its section and course
 * ids and the time spent to a SoeResponseVo payload. Gson maps each field to the JSON key in its
 * @SerializedName, and the getters only return what was stored.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class OralReadingAnswerVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    @SerializedName("courseId")
    private Long courseId = null;

    @SerializedName("costTime")
    private Long costTime = null;

    @SerializedName("data")
    private SoeResponseVo data = null;

    public OralReadingAnswerVo() {
    }

    /**
     * The first four parameters are all Long, so their order must be id, sectionId, courseId,
     * costTime. A swap compiles and silently mislabels the values.
     */
    public OralReadingAnswerVo(Long id, Long sectionId, Long courseId, Long costTime, SoeResponseVo data) {
        this.id = id;
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.costTime = costTime;
        this.data = data;
    }

    @ApiModelProperty("题目id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @ApiModelProperty("section id")
    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    @ApiModelProperty("课程 id")
    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    /**
     * This class does not fix the unit of this value: it is kept exactly as received and may be
     * null.
     */
    @ApiModelProperty("答题花费的时间")
    public Long getCostTime() {
        return costTime;
    }

    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }

    @ApiModelProperty("")
    public SoeResponseVo getData() {
        return data;
    }

    /**
     * Stores the reference as given. This object serializes only if SoeResponseVo also supports
     * Java serialization.
     */
    public void setData(SoeResponseVo data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "class OralReadingAnswerVo {\n" +
                "  id: " + id + "\n" +
                "  sectionId: " + sectionId + "\n" +
                "  courseId: " + courseId + "\n" +
                "  costTime: " + costTime + "\n" +
                "  data: " + data + "\n" +
                "}\n";
    }
}
