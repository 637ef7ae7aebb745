/*
 * Describes one day of scheduling: the date plus two Long amounts, the planned time and the free
 * time for that day. The class only stores these values and does not relate them. A planned value
 * larger than the free value passes through unchanged.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(description = "")
public class DaySchedulingVo implements Serializable {

    @SerializedName("date")
    private Date date = null;

    /**
     * Per the annotation this is the day's planned time slot, and no unit is stated here. The
     * constructor takes it before freeTime, and both are Long, so the argument order matters.
     */
    @SerializedName("schedulingTime")
    private Long schedulingTime = null;

    @SerializedName("freeTime")
    private Long freeTime = null;

    /**
     * Constructor
     */
    public DaySchedulingVo() {
    }

    public DaySchedulingVo(Date date, Long schedulingTime, Long freeTime) {
        this.date = date;
        this.schedulingTime = schedulingTime;
        this.freeTime = freeTime;
    }

    /**
     * 日期
     * @return date
     **/
    @ApiModelProperty("日期")
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * 当日计划时段
     * @return schedulingTime
     **/
    @ApiModelProperty("当日计划时段")
    public Long getSchedulingTime() {
        return schedulingTime;
    }

    public void setSchedulingTime(Long schedulingTime) {
        this.schedulingTime = schedulingTime;
    }

    /**
     * 当日可用时段
     * @return freeTime
     **/
    @ApiModelProperty("当日可用时段")
    public Long getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(Long freeTime) {
        this.freeTime = freeTime;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class DaySchedulingVo {\n");

        // Each field prints on its own line, with null written as the text null.
        sb.append("  date: ").append(date).append("\n");
        sb.append("  schedulingTime: ").append(schedulingTime).append("\n");
        sb.append("  freeTime: ").append(freeTime).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
