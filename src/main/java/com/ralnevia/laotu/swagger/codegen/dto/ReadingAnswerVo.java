/*
 * Reports one answered reading drill back to the server: the question id, the section and course
 * it belongs to, and how long answering took. Gson binds each boxed field to the JSON key named in
 * its @SerializedName, and every field is null until set or received.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "")
public class ReadingAnswerVo implements Serializable{

    @SerializedName("id")
    private Long id = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    @SerializedName("courseId")
    private Long courseId = null;

    /**
     * The unit of costTime is not fixed here. Any Long, including null or a negative number, is
     * stored exactly as given.
     */
    @SerializedName("costTime")
    private Long costTime = null;

    public ReadingAnswerVo() {}

    /**
     * All four parameters are Long, so swapped arguments compile without warning. Pass them in the
     * order id, sectionId, courseId, costTime.
     */
    public ReadingAnswerVo(Long id, Long sectionId, Long courseId, Long costTime) {
        this.id = id;
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.costTime = costTime;
    }

    /**
     * 题目id
     **/

    @ApiModelProperty("题目id")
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

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReadingAnswerVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  sectionId: ").append(sectionId).append("\n");
        sb.append("  courseId: ").append(courseId).append("\n");
        sb.append("  costTime: ").append(costTime).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
