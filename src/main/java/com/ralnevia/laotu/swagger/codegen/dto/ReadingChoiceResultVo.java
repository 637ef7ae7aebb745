/*
 * Returns the outcome of one graded reading multiple-choice drill: the drill id, the score and its
 * colour level, the points awarded, when the record was created, and a data list with one
 * ReadingChoiceResultDataVo per question. Gson binds each field to the JSON key in its
 * @SerializedName, and every field starts null. toString lists the fields one per line, expanding
 * the data list through its elements.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class ReadingChoiceResultVo implements Serializable{

    @SerializedName("id")
    private Long id = null;

    @SerializedName("score")
    private Integer score = null;

    /**
     * Uses the same codes as ReadingChoiceDrillVo: 0 not done, 1 red, 2 yellow, 3 green. Nothing
     * here derives the level from score, so both must be set.
     */
    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;

    @SerializedName("point")
    private Long point = null;

    /**
     * A java.util.Date is mutable and is held by reference, so changing the caller's Date
     * afterwards changes this record. How it is written to JSON depends on the date settings of
     * the Gson instance in use.
     */
    @SerializedName("gmtCreate")
    private Date gmtCreate = null;

    @SerializedName("data")
    private java.util.List<ReadingChoiceResultDataVo> data = null;

    public ReadingChoiceResultVo() {}

    /**
     * id and point are both Long, and score and scoreLevel are both Integer, so mixing up either
     * pair compiles without warning.
     */
    public ReadingChoiceResultVo(Long id, Integer score, Integer scoreLevel, Long point, Date gmtCreate, java.util.List<ReadingChoiceResultDataVo> data) {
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
    public java.util.List<ReadingChoiceResultDataVo> getData() {
        return data;
    }
    public void setData(java.util.List<ReadingChoiceResultDataVo> data) {
        this.data = data;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ReadingChoiceResultVo {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  score: ").append(score).append("\n");
        sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
        sb.append("  point: ").append(point).append("\n");
        // Date.toString renders in the JVM's default time zone, so the same instant can print
        // differently on different servers.
        sb.append("  gmtCreate: ").append(gmtCreate).append("\n");
        sb.append("  data: ").append(data).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
