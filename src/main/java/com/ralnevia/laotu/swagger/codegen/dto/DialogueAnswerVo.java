/*
 * Carries one submitted answer to a dialogue question: the question id, its section and course
 * ids, the time spent, and a list of SoeResponseVo results. Gson maps each field by its annotated
 * key and Swagger documents it. Nothing is validated, so any id or the list may be null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class DialogueAnswerVo implements Serializable {

    /**
     * Per the annotation this id belongs to the question, not to the answer.
     */
    @SerializedName("id")
    private Long id = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    @SerializedName("courseId")
    private Long courseId = null;

    /**
     * Time spent answering, as a Long; this class states no unit.
     */
    @SerializedName("costTime")
    private Long costTime = null;

    @SerializedName("data")
    private List<SoeResponseVo> data = null;

    /**
     * Constructor
     */
    public DialogueAnswerVo() {
    }

    /**
     * The four Long parameters come first and are positional: id, sectionId, courseId, then
     * costTime. Swapping two of them still compiles.
     */
    public DialogueAnswerVo(Long id, Long sectionId, Long courseId, Long costTime, List<SoeResponseVo> data) {
        this.id = id;
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.costTime = costTime;
        this.data = data;
    }

    /**
     * 题目id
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
     *
     * @return data
     **/
    @ApiModelProperty("")
    public List<SoeResponseVo> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen by getData
     * and toString.
     */
    public void setData(List<SoeResponseVo> data) {
        this.data = data;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DialogueAnswerVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  sectionId: ").append(sectionId).append("\n");
        sb.append("  courseId: ").append(courseId).append("\n");
        sb.append("  costTime: ").append(costTime).append("\n");
        // The list renders through List.toString, which calls each SoeResponseVo toString.
        sb.append("  data: ").append(data).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
