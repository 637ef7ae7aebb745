/*
 * Wraps one submission of reading-essay answers: the drill, section and course ids, the time
 * taken, and one ReadingEssayAnswerDataVo per answered question. Gson maps it to and from JSON
 * through the SerializedName keys, and Swagger takes property text from the getters. Every field
 * defaults to null and nothing is checked or computed, so a missing key stays null.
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
public class ReadingEssayAnswerVo implements Serializable {
    @SerializedName("id")
    private Long id = null;
    
    @SerializedName("sectionId")
    private Long sectionId = null;
    
    @SerializedName("courseId")
    private Long courseId = null;
    
    /**
     * A Long with no unit fixed by this class; any conversion is left to whatever code reads it.
     */
    @SerializedName("costTime")
    private Long costTime = null;
    
    /**
     * Held by reference. Neither the count of entries nor duplicate question ids are checked, so
     * two entries may share a questionId.
     */
    @SerializedName("data")
    private List<ReadingEssayAnswerDataVo> data = null;

    public ReadingEssayAnswerVo() {
    }

    /**
     * The first four parameters are all Long (drill id, section id, course id, time), so putting
     * them in the wrong order still compiles without any warning.
     */
    public ReadingEssayAnswerVo(Long id, Long sectionId, Long courseId, Long costTime, List<ReadingEssayAnswerDataVo> data) {
        this.id = id;
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.costTime = costTime;
        this.data = data;
    }

    @ApiModelProperty("drill id")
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

    @ApiModelProperty("答题花费的时间")
    public Long getCostTime() {
        return costTime;
    }

    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding entries through it changes this
     * submission.
     */
    @ApiModelProperty("答案")
    public List<ReadingEssayAnswerDataVo> getData() {
        return data;
    }

    public void setData(List<ReadingEssayAnswerDataVo> data) {
        this.data = data;
    }


    /**
     * Data entries print through each ReadingEssayAnswerDataVo toString, nested inside the data
     * line.
     */
    @Override
    public String toString()  {
        return "class ReadingEssayAnswerVo {\n" +
                "  id: " + id + "\n" +
                "  sectionId: " + sectionId + "\n" +
                "  courseId: " + courseId + "\n" +
                "  costTime: " + costTime + "\n" +
                "  data: " + data + "\n" +
                "}\n";
    }
}
