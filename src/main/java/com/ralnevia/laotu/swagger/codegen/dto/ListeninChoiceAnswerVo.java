/*
 * Carries a user's submission for a listening-choice exercise: a question id, section and course
 * ids, the time taken, and a list of per-question answers held as ListeningChoiceAnswerDataVo
 * entries. Gson maps each field to the JSON key of the same name. Nothing here ties the entries in
 * data to the id or section. costTime is a bare Long with no unit attached in this class.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ListeninChoiceAnswerVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    @SerializedName("courseId")
    private Long courseId = null;

    @SerializedName("costTime")
    private Long costTime = null;

    /**
     * Kept as the caller's list reference, so editing that list after handing it over changes what
     * is later serialised. Null and an empty list both pass through without error.
     */
    @SerializedName("data")
    private List<ListeningChoiceAnswerDataVo> data = null;

    public ListeninChoiceAnswerVo() {
    }

    /**
     * Four of the five parameters are Long, in the order id, sectionId, courseId, costTime. A
     * swapped pair therefore compiles and stores values under the wrong keys.
     */
    public ListeninChoiceAnswerVo(Long id, Long sectionId, Long courseId, Long costTime,
            List<ListeningChoiceAnswerDataVo> data) {
        this.id = id;
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.costTime = costTime;
        this.data = data;
    }

    /**
     * 题目id
     *
     * @return id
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
     *
     * @return sectionId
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
     *
     * @return courseId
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
     *
     * @return costTime
     **/
    @ApiModelProperty("答题花费的时间")
    public Long getCostTime() {
        return costTime;
    }

    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }

    /**
     * Get data
     *
     * @return data
     **/
    @ApiModelProperty("")
    public List<ListeningChoiceAnswerDataVo> getData() {
        return data;
    }

    public void setData(List<ListeningChoiceAnswerDataVo> data) {
        this.data = data;
    }


    /**
     * data prints through the list's toString, which nests each answer's multi-line block inside
     * this one.
     */
    @Override
    public String toString() {
        return "class ListeninChoiceAnswerVo {\n" +
                "  id: " + id + "\n" +
                "  sectionId: " + sectionId + "\n" +
                "  courseId: " + courseId + "\n" +
                "  costTime: " + costTime + "\n" +
                "  data: " + data + "\n" +
                "}\n";
    }

}
