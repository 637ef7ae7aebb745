/*
 * Holds one scored result: an id, an integer score, a score-level code, earned points and a
 * creation Date. Gson maps each field from the JSON key in its @SerializedName, and each getter
 * carries a Swagger description. All fields are boxed and start null, so a key absent from the
 * JSON leaves null rather than 0.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class ReadingResultVo implements Serializable {

	@SerializedName("id")
	private Long id = null;

	@SerializedName("score")
	private Integer score = null;

	@SerializedName("scoreLevel")
	private Integer scoreLevel = null;

	@SerializedName("point")
	private Long point = null;

	/**
	 * The same Date object is stored by the constructor and setter and handed out by the getter,
	 * so a caller who mutates it changes this result's value too.
	 */
	@SerializedName("gmtCreate")
	private Date gmtCreate = null;

	public ReadingResultVo() {}

	public ReadingResultVo (
			Long id,
			Integer score,
			Integer scoreLevel,
			Long point,
			Date gmtCreate
	) {
		this.id = id;
		this.score = score;
		this.scoreLevel = scoreLevel;
		this.point = point;
		this.gmtCreate = gmtCreate;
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

	/**
	 * The description gives four levels, 0 to 3, but any Integer is stored unchecked.
	 */
	@ApiModelProperty("0 未做，1红色，2黄色，3绿色")
	public Integer getScoreLevel() {
		return scoreLevel;
	}
	public void setScoreLevel(Integer scoreLevel) {
		this.scoreLevel = scoreLevel;
	}

	@ApiModelProperty("积分")
	public Long getPoint() {
		return point;
	}
	public void setPoint(Long point) {
		this.point = point;
	}

	@ApiModelProperty("创建时间")
	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}



	/**
	 * gmtCreate prints through Date.toString, which formats in the JVM's default time zone, so the
	 * same instant can read differently on different servers.
	 */
	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class ReadingResultVo {\n");    
		sb.append("  id: ").append(id).append("\n");
		sb.append("  score: ").append(score).append("\n");
		sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
		sb.append("  point: ").append(point).append("\n");
		sb.append("  gmtCreate: ").append(gmtCreate).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
