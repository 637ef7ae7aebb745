/*
 * Holds the result of one reading-essay submission: drill id, score, points, a score level, a
 * creation time and one ReadingEssayResultDataVo per question. Gson maps it to and from JSON by
 * the SerializedName keys, and Swagger documents the getters. Fields default to null and are
 * stored as given without any check or calculation.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(
        description = ""
)
public class ReadingEssayResultVo implements Serializable {
    @SerializedName("id")
    private Long id = null;
    
    /**
     * score is an Integer while point is a Long; this class never relates the two.
     */
    @SerializedName("score")
    private Integer score = null;
    
    @SerializedName("point")
    private Long point = null;
    
    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;
    
    /**
     * java.util.Date is mutable and is kept by reference, so changing the Date object after
     * setting it also changes this result.
     */
    @SerializedName("gmtCreate")
    private Date gmtCreate = null;
    
    @SerializedName("data")
    private List<ReadingEssayResultDataVo> data = null;

    public ReadingEssayResultVo() {
    }

    /**
     * Parameters are positional. score and scoreLevel are both Integer, so swapping them compiles
     * silently.
     */
    public ReadingEssayResultVo(Long id, Integer score, Long point, Integer scoreLevel, Date gmtCreate, List<ReadingEssayResultDataVo> data) {
        this.id = id;
        this.score = score;
        this.point = point;
        this.scoreLevel = scoreLevel;
        this.gmtCreate = gmtCreate;
        this.data = data;
    }

    @ApiModelProperty("drill id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @ApiModelProperty("成绩")
    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    @ApiModelProperty("积分")
    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    /**
     * The annotation documents 0 to 3, but any Integer or null is accepted.
     */
    @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
    public Integer getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    @ApiModelProperty("创建时间")
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    @ApiModelProperty("")
    public List<ReadingEssayResultDataVo> getData() {
        return data;
    }

    public void setData(List<ReadingEssayResultDataVo> data) {
        this.data = data;
    }


    /**
     * gmtCreate prints through Date.toString, which formats in the JVM default time zone, so the
     * same instant can read differently on different servers.
     */
    @Override
    public String toString()  {
        return "class ReadingEssayResultVo {\n" +
                "  id: " + id + "\n" +
                "  score: " + score + "\n" +
                "  point: " + point + "\n" +
                "  scoreLevel: " + scoreLevel + "\n" +
                "  gmtCreate: " + gmtCreate + "\n" +
                "  data: " + data + "\n" +
                "}\n";
    }
}
