/*
 * Describes one word or phrase drill as shown to a user: the prompt text, media links, the user's
 * latest score and colour level, and the evaluation mode. It also holds lists of displayed words,
 * reference words, and bilingual analysis, example and remark texts. It is a Serializable bean
 * mapped by Gson, and all eighteen fields start as null. The constructor and setters assign
 * without checks, list fields hold the caller's list object itself, and toString prints every
 * field for logging.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class WordPhraseDrillVo implements Serializable {

  @SerializedName("id")
  private Long id = null;

  @SerializedName("title")
  private String title = null;

  @SerializedName("directions")
  private String directions = null;

  @SerializedName("sectionId")
  private Long sectionId = null;

  /**
   * The URL fields are plain Strings with no parsing or validation here, so malformed values pass
   * through unchanged.
   */
  @SerializedName("thumbUrl")
  private String thumbUrl = null;

  /**
   * This is set separately from scoreLevel, and nothing here derives one from the other, so the
   * code that fills the bean must keep them consistent.
   */
  @SerializedName("personalLatestScore")
  private Integer personalLatestScore = null;

  @SerializedName("scoreLevel")
  private Integer scoreLevel = null;

  /**
   * Displayed words and reference words use different element types and are filled from separate
   * JSON arrays. An absent key leaves the list null, not empty.
   */
  @SerializedName("displayText")
  private List<DisplayedWordVo> displayText = null;

  @SerializedName("refText")
  private List<RefWordVo> refText = null;

  @SerializedName("pronunciation")
  private String pronunciation = null;

  @SerializedName("translatedText")
  private String translatedText = null;

  @SerializedName("audioUrl")
  private String audioUrl = null;

  @SerializedName("imageUrl")
  private String imageUrl = null;

  /**
   * This is a Boolean wrapper, so JSON without the key leaves it null, and callers must treat that
   * as different from false. Unlike getChick in UserPeriodStatisticsItemVo, getFollowed returns
   * null unchanged.
   */
  @SerializedName("followed")
  private Boolean followed = null;

  /**
   * This is a raw Integer, and no check limits it to the documented modes.
   */
  @SerializedName("evalMode")
  private Integer evalMode = null;

  /**
   * The analysis, example and remark lists share one element type and are handled the same way,
   * and each is null when the JSON omits it.
   */
  @SerializedName("analysis")
  private List<BilingualTextVo> analysis = null;

  @SerializedName("example")
  private List<BilingualTextVo> example = null;

  @SerializedName("remark")
  private List<BilingualTextVo> remark = null;

  public WordPhraseDrillVo() {}

  /**
   * Takes all eighteen fields in declaration order. Several neighbouring parameters share a type,
   * such as the four Strings from pronunciation to imageUrl and the three BilingualTextVo lists at
   * the end, so a call with arguments in the wrong order still compiles.
   */
  public WordPhraseDrillVo(
          Long id,
          String title,
          String directions,
          Long sectionId,
          String thumbUrl,
          Integer personalLatestScore,
          Integer scoreLevel,
          List<DisplayedWordVo> displayText,
          List<RefWordVo> refText,
          String pronunciation,
          String translatedText,
          String audioUrl,
          String imageUrl,
          Boolean followed,
          Integer evalMode,
          List<BilingualTextVo> analysis,
          List<BilingualTextVo> example,
          List<BilingualTextVo> remark) {
    this.id = id;
    this.title = title;
    this.directions = directions;
    this.sectionId = sectionId;
    this.thumbUrl = thumbUrl;
    this.personalLatestScore = personalLatestScore;
    this.scoreLevel = scoreLevel;
    this.displayText = displayText;
    this.refText = refText;
    this.pronunciation = pronunciation;
    this.translatedText = translatedText;
    this.audioUrl = audioUrl;
    this.imageUrl = imageUrl;
    this.followed = followed;
    this.evalMode = evalMode;
    this.analysis = analysis;
    this.example = example;
    this.remark = remark;
  }

  /**
   * id
   *
   * @return id
   */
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
   */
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
   */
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
   */
  @ApiModelProperty("section id")
  public Long getSectionId() {
    return sectionId;
  }

  public void setSectionId(Long sectionId) {
    this.sectionId = sectionId;
  }

  /**
   * 封面图片地址
   *
   * @return thumbUrl
   */
  @ApiModelProperty("封面图片地址")
  public String getThumbUrl() {
    return thumbUrl;
  }

  public void setThumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
  }

  /**
   * 最近一次答题分数
   *
   * @return personalLatestScore
   */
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
   */
  @ApiModelProperty("0 未做，1红色，2黄色，3绿色")
  public Integer getScoreLevel() {
    return scoreLevel;
  }

  public void setScoreLevel(Integer scoreLevel) {
    this.scoreLevel = scoreLevel;
  }

  /**
   * Get displayText
   *
   * @return displayText
   */
  @ApiModelProperty("")
  public List<DisplayedWordVo> getDisplayText() {
    return displayText;
  }

  /**
   * Keeps the passed list itself, not a copy. Later changes by the caller show through
   * getDisplayText, and the getter hands out that same list.
   */
  public void setDisplayText(List<DisplayedWordVo> displayText) {
    this.displayText = displayText;
  }

  /**
   * Get refText
   *
   * @return refText
   */
  @ApiModelProperty("")
  public List<RefWordVo> getRefText() {
    return refText;
  }

  /**
   * Like setDisplayText, this stores the reference directly.
   */
  public void setRefText(List<RefWordVo> refText) {
    this.refText = refText;
  }

  /**
   * 音标
   *
   * @return pronunciation
   */
  @ApiModelProperty("音标")
  public String getPronunciation() {
    return pronunciation;
  }

  public void setPronunciation(String pronunciation) {
    this.pronunciation = pronunciation;
  }

  /**
   * 中文翻译
   *
   * @return translatedText
   */
  @ApiModelProperty("中文翻译")
  public String getTranslatedText() {
    return translatedText;
  }

  public void setTranslatedText(String translatedText) {
    this.translatedText = translatedText;
  }

  /**
   * 音频url
   *
   * @return audioUrl
   */
  @ApiModelProperty("音频url")
  public String getAudioUrl() {
    return audioUrl;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  /**
   * 图片url
   *
   * @return imageUrl
   */
  @ApiModelProperty("图片url")
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  /**
   * 已收藏
   *
   * @return followed
   */
  @ApiModelProperty("已收藏")
  public Boolean getFollowed() {
    return followed;
  }

  /**
   * Accepts null, which getFollowed then returns unchanged.
   */
  public void setFollowed(Boolean followed) {
    this.followed = followed;
  }

  /**
   * 评估模式，0：词模式（中文评测模式下为文字模式），1：句子模式，2：段落模式
   *
   * @return evalMode
   */
  @ApiModelProperty("评估模式，0：词模式（中文评测模式下为文字模式），1：句子模式，2：段落模式")
  public Integer getEvalMode() {
    return evalMode;
  }

  public void setEvalMode(Integer evalMode) {
    this.evalMode = evalMode;
  }

  /**
   * Get analysis
   *
   * @return analysis
   */
  @ApiModelProperty("")
  public List<BilingualTextVo> getAnalysis() {
    return analysis;
  }

  /**
   * Stores the caller's list directly, and setExample and setRemark below do the same.
   */
  public void setAnalysis(List<BilingualTextVo> analysis) {
    this.analysis = analysis;
  }

  /**
   * Get example
   *
   * @return example
   */
  @ApiModelProperty("")
  public List<BilingualTextVo> getExample() {
    return example;
  }

  public void setExample(List<BilingualTextVo> example) {
    this.example = example;
  }

  /**
   * Get remark
   *
   * @return remark
   */
  @ApiModelProperty("")
  public List<BilingualTextVo> getRemark() {
    return remark;
  }

  public void setRemark(List<BilingualTextVo> remark) {
    this.remark = remark;
  }

  @Override
  public String toString() {
    // Lists print through List.toString, which calls each element's toString. Null fields and null
    // lists print as "null".
    return "class WordPhraseDrillVo {\n"
            + "  id: "
            + id
            + "\n"
            + "  title: "
            + title
            + "\n"
            + "  directions: "
            + directions
            + "\n"
            + "  sectionId: "
            + sectionId
            + "\n"
            + "  thumbUrl: "
            + thumbUrl
            + "\n"
            + "  personalLatestScore: "
            + personalLatestScore
            + "\n"
            + "  scoreLevel: "
            + scoreLevel
            + "\n"
            + "  displayText: "
            + displayText
            + "\n"
            + "  refText: "
            + refText
            + "\n"
            + "  pronunciation: "
            + pronunciation
            + "\n"
            + "  translatedText: "
            + translatedText
            + "\n"
            + "  audioUrl: "
            + audioUrl
            + "\n"
            + "  imageUrl: "
            + imageUrl
            + "\n"
            + "  followed: "
            + followed
            + "\n"
            + "  evalMode: "
            + evalMode
            + "\n"
            + "  analysis: "
            + analysis
            + "\n"
            + "  example: "
            + example
            + "\n"
            + "  remark: "
            + remark
            + "\n"
            + "}\n";
  }
}
