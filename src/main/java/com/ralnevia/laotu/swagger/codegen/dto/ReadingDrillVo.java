/*
 * Holds one reading drill (title, directions, owning section, the learner's latest score and a
 * nested ReadingText) as a Gson-mapped data object whose getters carry Swagger descriptions.
 * Fields start as null, so any key missing from the JSON stays null, and each accessor only reads
 * or writes its field.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(
        description = ""
)
public class ReadingDrillVo implements Serializable {
    @SerializedName("id")
    private Long id = null;
    
    @SerializedName("title")
    private String title = null;
    
    @SerializedName("directions")
    private String directions = null;
    
    @SerializedName("sectionId")
    private Long sectionId = null;
    
    /**
     * Boxed Integer: null here means no score was sent, which callers must not confuse with a
     * score of 0.
     */
    @SerializedName("personalLatestScore")
    private Integer personalLatestScore = null;
    
    /**
     * The annotation gives 0 to 3 as the range, but the setter and constructor accept any Integer
     * and null as well.
     */
    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;
    
    @SerializedName("readingText")
    private ReadingText readingText = null;

    /**
     * Gson can use this constructor and then fill fields by reflection.
     */
    public ReadingDrillVo() {
    }

    /**
     * Arguments are positional. personalLatestScore and scoreLevel are adjacent Integers, so
     * passing them in swapped order compiles and, for example, stores a score of 85 as the level.
     */
    public ReadingDrillVo(Long id, String title, String directions, Long sectionId, Integer personalLatestScore, Integer scoreLevel, ReadingText readingText) {
        this.id = id;
        this.title = title;
        this.directions = directions;
        this.sectionId = sectionId;
        this.personalLatestScore = personalLatestScore;
        this.scoreLevel = scoreLevel;
        this.readingText = readingText;
    }

    @ApiModelProperty("id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @ApiModelProperty("题目标题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @ApiModelProperty("题目指令")
    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    @ApiModelProperty("section id")
    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    @ApiModelProperty("最近一次答题分数")
    public Integer getPersonalLatestScore() {
        return personalLatestScore;
    }

    public void setPersonalLatestScore(Integer personalLatestScore) {
        this.personalLatestScore = personalLatestScore;
    }

    @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
    public Integer getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * The Swagger description is empty, so generated docs say nothing about this property.
     */
    @ApiModelProperty("")
    public ReadingText getReadingText() {
        return readingText;
    }

    /**
     * Keeps the given reference, so later changes to that ReadingText object are visible through
     * this drill.
     */
    public void setReadingText(ReadingText readingText) {
        this.readingText = readingText;
    }


    /**
     * Nested readingText is printed through its own toString, and null fields print as "null".
     */
    @Override
    public String toString()  {
        return "class ReadingDrillVo {\n" +
                "  id: " + id + "\n" +
                "  title: " + title + "\n" +
                "  directions: " + directions + "\n" +
                "  sectionId: " + sectionId + "\n" +
                "  personalLatestScore: " + personalLatestScore + "\n" +
                "  scoreLevel: " + scoreLevel + "\n" +
                "  readingText: " + readingText + "\n" +
                "}\n";
    }
}
