/*
 * Reports the outcome of one oral-reading attempt: the drill id, the score, the points earned, a
 * colour level, the creation time and a SoeVisualResultVo payload. Gson maps fields to their
 * @SerializedName keys, and every getter returns the stored value unchanged.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class OralReadingResultVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("score")
    private Integer score = null;

    @SerializedName("point")
    private Long point = null;

    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;

    /**
     * Gson writes this Date using the date format configured on the Gson instance in use, so both
     * sides of the JSON exchange must agree on that setting.
     */
    @SerializedName("gmtCreate")
    private Date gmtCreate = null;

    @SerializedName("data")
    private SoeVisualResultVo data = null;

    public OralReadingResultVo() {
    }

    public OralReadingResultVo(Long id, Integer score, Long point, Integer scoreLevel, Date gmtCreate, SoeVisualResultVo data) {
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
     * score and scoreLevel are set separately. The level, 0 to 3, is not computed from score here,
     * so callers must keep the two consistent.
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

    /**
     * Date is mutable and the reference is stored as given. Changing the passed Date later, or the
     * one returned by getGmtCreate, changes this object's value.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    @ApiModelProperty("Soe可视化评分结果")
    public SoeVisualResultVo getData() {
        return data;
    }

    public void setData(SoeVisualResultVo data) {
        this.data = data;
    }


    @Override
    public String toString() {
        // gmtCreate prints through Date.toString, which uses the JVM's default time zone.
        return "class OralReadingResultVo {\n" +
                "  id: " + id + "\n" +
                "  score: " + score + "\n" +
                "  point: " + point + "\n" +
                "  scoreLevel: " + scoreLevel + "\n" +
                "  gmtCreate: " + gmtCreate + "\n" +
                "  data: " + data + "\n" +
                "}\n";
    }
}
