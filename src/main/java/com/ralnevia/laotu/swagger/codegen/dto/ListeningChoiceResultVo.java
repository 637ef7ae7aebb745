/*
 * Carries the graded result of a listening-choice drill: the drill id, a score, a colour level,
 * earned points, a creation time and a list of per-question result entries. Gson reads and writes
 * each field under the JSON key in its @SerializedName, and the Swagger annotations describe the
 * model for API documentation. Instances are plain mutable holders, built either with the
 * all-field constructor or with the no-argument constructor followed by setters. No method checks,
 * derives or links any of the values.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(description = "")

public class ListeningChoiceResultVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("score")
    private Integer score = null;

    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;

    @SerializedName("point")
    private Long point = null;

    @SerializedName("gmtCreate")
    private Date gmtCreate = null;

    @SerializedName("data")
    private List<ListeningChoiceResultDataVo> data = null;

    /**
     * Leaves every field null until a setter or a reflective framework such as Gson fills it.
     */
    public ListeningChoiceResultVo() {
    }

    /**
     * Arguments are stored in field order. The list is kept by reference, so later changes to the
     * caller's list show up in this object.
     */
    public ListeningChoiceResultVo(Long id, Integer score, Integer scoreLevel, Long point, Date gmtCreate, List<ListeningChoiceResultDataVo> data) {
        this.id = id;
        this.score = score;
        this.scoreLevel = scoreLevel;
        this.point = point;
        this.gmtCreate = gmtCreate;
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
     * 成绩
     **/
    @ApiModelProperty("成绩")
    public Integer getScore() {
        return score;
    }
    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * 0 未做，1红色，2黄色，3绿色
     **/
    @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
    public Integer getScoreLevel() {
        return scoreLevel;
    }
    /**
     * Stores any Integer as given. The 0 to 3 meaning documented on the getter is not enforced
     * here.
     */
    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * 积分
     **/
    @ApiModelProperty("积分")
    public Long getPoint() {
        return point;
    }
    public void setPoint(Long point) {
        this.point = point;
    }

    /**
     * 创建时间
     **/
    @ApiModelProperty("创建时间")
    public Date getGmtCreate() {
        return gmtCreate;
    }
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    @ApiModelProperty("")
    public List<ListeningChoiceResultDataVo> getData() {
        return data;
    }
    public void setData(List<ListeningChoiceResultDataVo> data) {
        this.data = data;
    }


    /**
     * Used for logging. A null field prints as the text null, and data prints through the list's
     * own toString, so each element's toString appears nested inside this output.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ListeningChoiceResultVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  score: ").append(score).append("\n");
        sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
        sb.append("  point: ").append(point).append("\n");
        sb.append("  gmtCreate: ").append(gmtCreate).append("\n");
        sb.append("  data: ").append(data).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
