/*
 * Carries a user's submission for a listening-essay drill: the drill id, its section and course
 * ids, the time spent answering, and a list of per-question answers of type
 * ListeningEssayAnswerDataVo. Gson serializes each field under its @SerializedName key, and the
 * Swagger annotations document it. The object is a passive holder that keeps whatever values it
 * receives. Nothing in it ties the entries in data to the drill named by id.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")

public class ListeningEssayAnswerVo implements Serializable {

    /**
     * Each JSON key here must match what the submitting client sends. A key that is misspelled on
     * either side leaves its field null rather than raising an error.
     */
    @SerializedName("id")
    private Long id = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    @SerializedName("courseId")
    private Long courseId = null;

    @SerializedName("costTime")
    private Long costTime = null;

    @SerializedName("data")
    private List<ListeningEssayAnswerDataVo> data = null;

    public ListeningEssayAnswerVo() {
    }

    /**
     * Arguments follow field order. id, sectionId, courseId and costTime are all Long, so a
     * positional mix-up is not caught by the compiler.
     */
    public ListeningEssayAnswerVo(Long id, Long sectionId, Long courseId, Long costTime, List<ListeningEssayAnswerDataVo> data) {
        this.id = id;
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.costTime = costTime;
        this.data = data;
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
    /**
     * Stored unchanged; this class performs no unit conversion and no sign check.
     */
    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }

    /**
     * 答案
     **/
    @ApiModelProperty("答案")
    public List<ListeningEssayAnswerDataVo> getData() {
        return data;
    }
    /**
     * Kept by reference. Both null and an empty list are accepted, and under Gson's defaults null
     * is omitted from output while an empty list is written as [].
     */
    public void setData(List<ListeningEssayAnswerDataVo> data) {
        this.data = data;
    }


    /**
     * data prints through the list's toString, which calls each ListeningEssayAnswerDataVo's
     * toString in turn.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ListeningEssayAnswerVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  sectionId: ").append(sectionId).append("\n");
        sb.append("  courseId: ").append(courseId).append("\n");
        sb.append("  costTime: ").append(costTime).append("\n");
        sb.append("  data: ").append(data).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
