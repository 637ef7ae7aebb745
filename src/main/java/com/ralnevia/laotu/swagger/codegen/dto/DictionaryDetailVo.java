/*
 * Carries the full dictionary entry for one word or phrase as a Gson-mapped data object. It holds
 * the text with its pronunciation and translation, a frequency level, a followed flag, three lists
 * of BilingualTextVo entries, word-by-word display and reference lists, and audio and image
 * addresses. Values are set through the setters or the full constructor and read back through the
 * getters with no checking or conversion, and toString prints every field.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public  class DictionaryDetailVo implements Serializable {
  
  @SerializedName("id")
  private Long id = null;
  @SerializedName("text")
  private String text = null;
  @SerializedName("pronunciation")
  private String pronunciation = null;
  @SerializedName("translatedText")
  private String translatedText = null;
  /**
   * Unlike the other fields, this one starts at 0 rather than null. Gson builds the object through
   * the no-argument constructor, so a JSON body without frequencyLevel leaves 0 here. The full
   * constructor assigns its argument directly, so passing null there gives null.
   */
  @SerializedName("frequencyLevel")
  private Integer frequencyLevel = 0;
  /**
   * Because this is a Boolean, null is possible and is distinct from false.
   */
  @SerializedName("followed")
  private Boolean followed = null;
  /**
   * The five list fields start as null rather than empty and are stored and returned by reference
   * with no copying, so code that iterates them must handle null.
   */
  @SerializedName("analysis")
  private List<BilingualTextVo> analysis = null;
  @SerializedName("example")
  private List<BilingualTextVo> example = null;
  @SerializedName("remark")
  private List<BilingualTextVo> remark = null;
  /**
   * DisplayedWordVo entries carry begin and end indices into a reference word list, but this class
   * does not check those indices against refText or against any other list.
   */
  @SerializedName("displayText")
  private List<DisplayedWordVo> displayText = null;
  @SerializedName("refText")
  private List<RefWordVo> refText = null;
  @SerializedName("audioUrl")
  private String audioUrl = null;
  @SerializedName("imageUrl")
  private String imageUrl = null;

  public DictionaryDetailVo () {

  }

  /**
   * Arguments map one-to-one onto fields. analysis, example and remark share a type, so passing
   * them in the wrong order compiles and silently mislabels the data.
   */
  public DictionaryDetailVo (Long id, String text, String pronunciation, String translatedText, Integer frequencyLevel, Boolean followed, List<BilingualTextVo> analysis, List<BilingualTextVo> example, List<BilingualTextVo> remark, List<DisplayedWordVo> displayText, List<RefWordVo> refText, String audioUrl, String imageUrl) {
    this.id = id;
    this.text = text;
    this.pronunciation = pronunciation;
    this.translatedText = translatedText;
    this.frequencyLevel = frequencyLevel;
    this.followed = followed;
    this.analysis = analysis;
    this.example = example;
    this.remark = remark;
    this.displayText = displayText;
    this.refText = refText;
    this.audioUrl = audioUrl;
    this.imageUrl = imageUrl;
  }

  
  /**
   * id
  **/
  @ApiModelProperty("id")
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  
  /**
   * 内容
  **/
  @ApiModelProperty("内容")
  public String getText() {
    return text;
  }
  public void setText(String text) {
    this.text = text;
  }

  
  /**
   * 发音
  **/
  @ApiModelProperty("发音")
  public String getPronunciation() {
    return pronunciation;
  }
  public void setPronunciation(String pronunciation) {
    this.pronunciation = pronunciation;
  }

  
  /**
   * 翻译
  **/
  @ApiModelProperty("翻译")
  public String getTranslatedText() {
    return translatedText;
  }
  public void setTranslatedText(String translatedText) {
    this.translatedText = translatedText;
  }

  
  /**
   * 词频等级
  **/
  @ApiModelProperty("词频等级")
  public Integer getFrequencyLevel() {
    return frequencyLevel;
  }
  public void setFrequencyLevel(Integer frequencyLevel) {
    this.frequencyLevel = frequencyLevel;
  }

  
  /**
   * 是否加到单词本
  **/
  @ApiModelProperty("是否加到单词本")
  public Boolean getFollowed() {
    return followed;
  }
  public void setFollowed(Boolean followed) {
    this.followed = followed;
  }

  
  /**
   * The empty description leaves this property, and the list properties that follow, without text
   * in the API documentation.
   */
  @ApiModelProperty("")
  public List<BilingualTextVo> getAnalysis() {
    return analysis;
  }
  public void setAnalysis(List<BilingualTextVo> analysis) {
    this.analysis = analysis;
  }

  
  @ApiModelProperty("")
  public List<BilingualTextVo> getExample() {
    return example;
  }
  public void setExample(List<BilingualTextVo> example) {
    this.example = example;
  }

  
  @ApiModelProperty("")
  public List<BilingualTextVo> getRemark() {
    return remark;
  }
  public void setRemark(List<BilingualTextVo> remark) {
    this.remark = remark;
  }

  
  @ApiModelProperty("")
  public List<DisplayedWordVo> getDisplayText() {
    return displayText;
  }
  public void setDisplayText(List<DisplayedWordVo> displayText) {
    this.displayText = displayText;
  }

  
  @ApiModelProperty("")
  public List<RefWordVo> getRefText() {
    return refText;
  }
  public void setRefText(List<RefWordVo> refText) {
    this.refText = refText;
  }

  
  /**
   * 音频url
  **/
  @ApiModelProperty("音频url")
  public String getAudioUrl() {
    return audioUrl;
  }
  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  
  /**
   * 图片url
  **/
  @ApiModelProperty("图片url")
  public String getImageUrl() {
    return imageUrl;
  }
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  
  @Override
  public String toString()  {
    // Prints one line per field in declaration order. Null values print as null, and each list
    // shows its elements' own toString output.
    StringBuilder sb = new StringBuilder();
    sb.append("class DictionaryDetailVo {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  text: ").append(text).append("\n");
    sb.append("  pronunciation: ").append(pronunciation).append("\n");
    sb.append("  translatedText: ").append(translatedText).append("\n");
    sb.append("  frequencyLevel: ").append(frequencyLevel).append("\n");
    sb.append("  followed: ").append(followed).append("\n");
    sb.append("  analysis: ").append(analysis).append("\n");
    sb.append("  example: ").append(example).append("\n");
    sb.append("  remark: ").append(remark).append("\n");
    sb.append("  displayText: ").append(displayText).append("\n");
    sb.append("  refText: ").append(refText).append("\n");
    sb.append("  audioUrl: ").append(audioUrl).append("\n");
    sb.append("  imageUrl: ").append(imageUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
}
