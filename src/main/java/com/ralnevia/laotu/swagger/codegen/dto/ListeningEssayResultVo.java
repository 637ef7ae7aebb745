/*
 * Carries the graded result of a listening-essay drill: the drill id, a score, a colour level,
 * earned points, a creation time and per-question results of type ListeningEssayResultDataVo. It
 * has the same JSON keys and field types as ListeningChoiceResultVo, and differs only in the
 * element type of data. Gson reads and writes each field by its @SerializedName key, and Swagger
 * documents the model. Values are set through the constructor or setters and are never derived
 * from one another.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@ApiModel(description = "")

public class ListeningEssayResultVo implements Serializable {

    /**
     * Matching key names with the choice result let a client read both kinds of result with one
     * layout, except for the fields inside each data element.
     */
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
    private List<ListeningEssayResultDataVo> data = null;

    /**
     * Leaves all fields null until they are set.
     */
    public ListeningEssayResultVo() {
    }

    /**
     * Arguments are stored in field order, and data is kept by reference.
     */
    public ListeningEssayResultVo(Long id, Integer score, Integer scoreLevel, Long point, Date gmtCreate, List<ListeningEssayResultDataVo> data) {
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
     * Stored without a range check against the 0 to 3 codes on the getter. It is also not derived
     * from score.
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
    public List<ListeningEssayResultDataVo> getData() {
        return data;
    }
    /**
     * null and an empty list are both accepted. The list is not copied.
     */
    public void setData(List<ListeningEssayResultDataVo> data) {
        this.data = data;
    }


    /**
     * data prints through each ListeningEssayResultDataVo's toString, so the output nests one
     * block per question.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ListeningEssayResultVo {\n");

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
