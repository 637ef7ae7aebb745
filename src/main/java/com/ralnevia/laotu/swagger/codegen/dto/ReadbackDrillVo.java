/*
 * Describes one read-back drill as sent to a client. It holds the drill and section ids, the title
 * and directions, the user's latest score with a colour level, two word lists of DisplayedWordVo
 * and RefWordVo entries, and audio, image and tip strings. Each field maps to a JSON key via
 * Gson's @SerializedName and is documented for Swagger, and the class stores values without
 * checking them. The eleven-argument constructor takes its parameters in field declaration order,
 * and toString emits the fields in that same order.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ReadbackDrillVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("directions")
  private String directions = null;

  /**
   * personalLatestScore and scoreLevel are independent fields. Nothing here derives the level from
   * the score, so whoever fills the object must keep the two consistent.
   */
  @SerializedName("personalLatestScore")
  private Integer personalLatestScore = null;

  /**
   * Only the codes 0 to 3 carry a documented meaning, with 0 marking an unattempted drill. The
   * setter accepts any Integer, and null is a separate state from 0 because the boxed field has no
   * default.
   */
  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  /**
   * Nothing here ties displayText and refText together, so their lengths and orders are whatever
   * the caller supplies.
   */
  @SerializedName("displayText")
  private List<DisplayedWordVo> displayText = null;

  @SerializedName("refText")
  private List<RefWordVo> refText = null;

  /**
   * URLs are kept as plain strings without parsing or validation, so a malformed value passes
   * through to the JSON unchanged.
   */
  @SerializedName("audioUrl")
  private String audioUrl = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  @SerializedName("tips")
  private String tips = null;

  public ReadbackDrillVo() {}

  /**
   * Six parameters share the type String and two share Integer, so a swapped argument still
   * compiles and lands in the wrong field. Setting fields through the named setters avoids relying
   * on position.
   */
  public ReadbackDrillVo(
    Long id,
    Long sectionId,
    String title,
    String directions,
    Integer personalLatestScore,
    Integer scoreLevel,
    List<DisplayedWordVo> displayText,
    List<RefWordVo> refText,
    String audioUrl,
    String imageUrl,
    String tips) {
    this.id = id;
    this.sectionId = sectionId;
    this.title = title;
    this.directions = directions;
    this.personalLatestScore = personalLatestScore;
    this.scoreLevel = scoreLevel;
    this.displayText = displayText;
    this.refText = refText;
    this.audioUrl = audioUrl;
    this.imageUrl = imageUrl;
    this.tips = tips;
  }

  /**
   * id
   * @return id
   */
  @ApiModelProperty(value = "id")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * section id
   * @return sectionId
   */
  @ApiModelProperty(value = "section id")
  public Long getSectionId() {
    return sectionId;
  }

  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * 题目标题，答题目录时用这个标题
   * @return title
   */
  @ApiModelProperty(value = "题目标题，答题目录时用这个标题")
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 题目指令
   * @return directions
   */
  @ApiModelProperty(value = "题目指令")
  public String getDirections() {
    return directions;
  }

  public void setDirections(String directions) {
    this.directions = directions;
  }

  /**
   * 个人最近一次答题成绩
   * @return personalLatestScore
   */
  @ApiModelProperty(value = "个人最近一次答题成绩")
  public Integer getPersonalLatestScore() {
    return personalLatestScore;
  }

  public void setPersonalLatestScore(Integer personalLatestScore) {
    this.personalLatestScore = personalLatestScore;
  }

  /**
   * 0 未做，1红色，2黄色，3绿色
   * @return scoreLevel
   */
  @ApiModelProperty(value = "0 未做，1红色，2黄色，3绿色")
  public Integer getScoreLevel() {
    return scoreLevel;
  }

  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

  /**
   * Get displayText
   * @return displayText
   */
  @ApiModelProperty(value = "")
  public List<DisplayedWordVo> getDisplayText() {
    return displayText;
  }

  public void setDisplayText(List<DisplayedWordVo> displayText) {
    this.displayText = displayText;
  }

  /**
   * Get refText
   * @return refText
   */
  @ApiModelProperty(value = "")
  public List<RefWordVo> getRefText() {
    return refText;
  }

  public void setRefText(List<RefWordVo> refText) {
    this.refText = refText;
  }

  /**
   * 音频url
   * @return audioUrl
   */
  @ApiModelProperty(value = "音频url")
  public String getAudioUrl() {
    return audioUrl;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  /**
   * 图片url
   * @return imageUrl
   */
  @ApiModelProperty(value = "图片url")
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  /**
   * 提示
   * @return tips
   */
  @ApiModelProperty(value = "提示")
  public String getTips() {
    return tips;
  }

  public void setTips(String tips) {
    this.tips = tips;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReadbackDrillVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  sectionId: ").append(sectionId).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  directions: ").append(directions).append("\n");
    sb.append("  personalLatestScore: ").append(personalLatestScore).append("\n");
    sb.append("  scoreLevel: ").append(scoreLevel).append("\n");
    // Lists print through List.toString, which calls each element's toString, so a long word list
    // yields one long line here.
    sb.append("  displayText: ").append(displayText).append("\n");
    sb.append("  refText: ").append(refText).append("\n");
    sb.append("  audioUrl: ").append(audioUrl).append("\n");
    sb.append("  imageUrl: ").append(imageUrl).append("\n");
    sb.append("  tips: ").append(tips).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
