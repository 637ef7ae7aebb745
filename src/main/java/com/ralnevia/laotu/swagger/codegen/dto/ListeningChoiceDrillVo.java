/*
 * Describes one listening-choice exercise: its id, title, directions and section id, the user's
 * latest score with a level code, a ReadingText, and a list of ListeningChoiceQuestionVo items
 * that each carry their own options. Gson maps every field to the JSON key of the same name.
 * Fields default to null. The class never links the score to the level, so each must be set on its
 * own. Nested objects and the list are held by reference, not copied.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ListeningChoiceDrillVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("directions")
    private String directions = null;

    @SerializedName("sectionId")
    private Long sectionId = null;

    /**
     * As a boxed Integer, the score can be null when there is no attempt to report, rather than 0.
     * No range is enforced here.
     */
    @SerializedName("personalLatestScore")
    private Integer personalLatestScore = null;

    /**
     * The 0 to 3 values are only described, not checked. Any Integer, including null or 7, is
     * stored as given, so code that maps the level to a colour must handle values outside that
     * set.
     */
    @SerializedName("scoreLevel")
    private Integer scoreLevel = null;

    /**
     * Held by reference, and this class never inspects what the ReadingText contains.
     */
    @SerializedName("readingText")
    private ReadingText readingText = null;

    /**
     * Nothing here sorts the questions, so Gson writes them in the order of the list it was given.
     */
    @SerializedName("questionItems")
    private List<ListeningChoiceQuestionVo> questionItems = null;

    public ListeningChoiceDrillVo() {
    }

    /**
     * personalLatestScore precedes scoreLevel and both are Integer, so swapping them compiles
     * silently. For example, passing 85 then 3 stores score 85 and level 3, while passing 3 then
     * 85 stores score 3 and level 85.
     */
    public ListeningChoiceDrillVo(Long id, String title, String directions, Long sectionId, Integer personalLatestScore,
            Integer scoreLevel, ReadingText readingText, List<ListeningChoiceQuestionVo> questionItems) {
        this.id = id;
        this.title = title;
        this.directions = directions;
        this.sectionId = sectionId;
        this.personalLatestScore = personalLatestScore;
        this.scoreLevel = scoreLevel;
        this.readingText = readingText;
        this.questionItems = questionItems;
    }

    /**
     * id
     *
     * @return id
     **/
    @ApiModelProperty("id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 题目标题
     *
     * @return title
     **/
    @ApiModelProperty("题目标题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 题目指令
     *
     * @return directions
     **/
    @ApiModelProperty("题目指令")
    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    /**
     * section id
     *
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
     * 最近一次答题分数
     *
     * @return personalLatestScore
     **/
    @ApiModelProperty("最近一次答题分数")
    public Integer getPersonalLatestScore() {
        return personalLatestScore;
    }

    public void setPersonalLatestScore(Integer personalLatestScore) {
        this.personalLatestScore = personalLatestScore;
    }

    /**
     * 0 未做，1红色，2黄色，3绿色
     *
     * @return scoreLevel
     **/
    @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
    public Integer getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(Integer scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * Get readingText
     *
     * @return readingText
     **/
    @ApiModelProperty("")
    public ReadingText getReadingText() {
        return readingText;
    }

    public void setReadingText(ReadingText readingText) {
        this.readingText = readingText;
    }

    /**
     * Get questionItems
     *
     * @return questionItems
     **/
    @ApiModelProperty("")
    public List<ListeningChoiceQuestionVo> getQuestionItems() {
        return questionItems;
    }

    public void setQuestionItems(List<ListeningChoiceQuestionVo> questionItems) {
        this.questionItems = questionItems;
    }


    /**
     * readingText and questionItems print through their own toString methods, so a drill that has
     * questions produces nested class blocks.
     */
    @Override
    public String toString() {
        return "class ListeningChoiceDrillVo {\n" +
                "  id: " + id + "\n" +
                "  title: " + title + "\n" +
                "  directions: " + directions + "\n" +
                "  sectionId: " + sectionId + "\n" +
                "  personalLatestScore: " + personalLatestScore + "\n" +
                "  scoreLevel: " + scoreLevel + "\n" +
                "  readingText: " + readingText + "\n" +
                "  questionItems: " + questionItems + "\n" +
                "}\n";
    }

}
