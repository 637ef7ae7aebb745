/*
 * Describes one section of a user's exam paper: its place and name, the instructions and
 * drill-type code, the per-item score, how many items exist and how many the user has submitted,
 * the user's grade for it, and child sections of the same type. Because sectionList holds
 * UserExamSectionVo objects, sections form a tree of any depth. Gson reads and writes it by the
 * @SerializedName keys and Swagger documents it; nothing here checks the values or how they
 * relate.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class UserExamSectionVo implements Serializable {
  @SerializedName("id")
  private Long id = null;
  /**
   * Holds the id of the paper this section belongs to. Nested sections carry their own copy, and
   * nothing here forces it to match the parent's.
   */
  @SerializedName("paperId")
  private Long paperId = null;
  /**
   * Orders sections among siblings. The class never sorts sectionList itself, so any reader that
   * needs this order must sort by this key.
   */
  @SerializedName("sortKey")
  private Integer sortKey = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("directions")
  private String directions = null;
  @SerializedName("drillType")
  private Integer drillType = null;
  /**
   * A Double, so fractional values such as 0.5 per item fit; it holds a per-item value, not a
   * section total.
   */
  @SerializedName("itemScore")
  private Double itemScore = null;
  @SerializedName("quantity")
  private Integer quantity = null;
  /**
   * Measures progress against quantity: with quantity 10 and submitCount 4, six items remain.
   * Nothing stops submitCount from exceeding quantity or either value from being null.
   */
  @SerializedName("submitCount")
  private Integer submitCount = null;
  @SerializedName("userGrade")
  private IcaoGradeVo userGrade = null;
  /**
   * Children of this section, of the same type; null or empty means there are no child sections. A
   * section that contains itself, directly or further down, would make toString recurse without
   * end.
   */
  @SerializedName("sectionList")
  private List<UserExamSectionVo> sectionList = null;

  public UserExamSectionVo() {
    
  }

  /**
   * Takes all eleven values in declaration order; the child list and the grade object are kept by
   * reference, not copied.
   */
  public UserExamSectionVo(Long id, Long paperId, Integer sortKey, String name, String directions, Integer drillType, Double itemScore, Integer quantity, Integer submitCount, IcaoGradeVo userGrade, List<UserExamSectionVo> sectionList) {
    this.id = id;
    this.paperId = paperId;
    this.sortKey = sortKey;
    this.name = name;
    this.directions = directions;
    this.drillType = drillType;
    this.itemScore = itemScore;
    this.quantity = quantity;
    this.submitCount = submitCount;
    this.userGrade = userGrade;
    this.sectionList = sectionList;
  }

  /**
   * id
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
   * id
   * @return paperId
   **/
  @ApiModelProperty("id")
  public Long getPaperId() {
    return paperId;
  }

  public void setPaperId(Long paperId) {
    this.paperId = paperId;
  }

  /**
   * 排序
   * @return sortKey
   **/
  @ApiModelProperty("排序")
  public Integer getSortKey() {
    return sortKey;
  }

  public void setSortKey(Integer sortKey) {
    this.sortKey = sortKey;
  }

  /**
   * 名称
   * @return name
   **/
  @ApiModelProperty("名称")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 题目指令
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
   * 0 答题说明，纯显示，CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；
   * @return drillType
   **/
  @ApiModelProperty("0 答题说明，纯显示，CHOICE_QUESTION_DRILL(1：单项选择题 )；COMPLETION_DRILL(2： 选词、句填空)；DIALOGUE_DRILL(3： 对话题)；LISTENING_CHOICE_DRILL(4： 听录音选择)；MATCH_DRILL(5： 匹配题)；NOTE_DRILL(6： note)；ORAL_READING_DRILL(7： 口头朗读题)；READBACK_DRILL(8： 听录音复诵)；READING_CHOICE_DRILL(9： 阅读多项选择题)；READING_DRILL(10： 纯阅读题)；SUBSTITUTION_DRILL(11： 替换题)；TRANSLATION_DRILL(12： 翻译题)；WORD_PHRASE_DRILL(13： 单词卡片题)；CLOZE_DRILL(14： 完形填空)；SEQUENCING_DRILL(15： 组词成句题)；LISTENING_ESSAY_DRILL(16： 听录音简答题)；READING_ESSAY_DRILL(17： 阅读题简答题)；")
  public Integer getDrillType() {
    return drillType;
  }

  public void setDrillType(Integer drillType) {
    this.drillType = drillType;
  }

  /**
   * 每题分值
   * @return itemScore
   **/
  @ApiModelProperty("每题分值")
  public Double getItemScore() {
    return itemScore;
  }

  public void setItemScore(Double itemScore) {
    this.itemScore = itemScore;
  }

  /**
   * 总题数
   * @return quantity
   **/
  @ApiModelProperty("总题数")
  public Integer getQuantity() {
    return quantity;
  }

  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }

  /**
   * 已提交数量
   * @return submitCount
   **/
  @ApiModelProperty("已提交数量")
  public Integer getSubmitCount() {
    return submitCount;
  }

  public void setSubmitCount(Integer submitCount) {
    this.submitCount = submitCount;
  }

  /**
   * icao等级
   * @return userGrade
   **/
  @ApiModelProperty("icao等级")
  public IcaoGradeVo getUserGrade() {
    return userGrade;
  }

  public void setUserGrade(IcaoGradeVo userGrade) {
    this.userGrade = userGrade;
  }

  /**
   * Get sectionList
   * @return sectionList
   **/
  @ApiModelProperty("")
  public List<UserExamSectionVo> getSectionList() {
    return sectionList;
  }

  public void setSectionList(List<UserExamSectionVo> sectionList) {
    this.sectionList = sectionList;
  }


  /**
   * Prints child sections through their own toString, so the text nests the full subtree below
   * this section.
   */
  @Override
  public String toString()  {
    return "class UserExamSectionVo {\n" +
      "  id: " + id + "\n" +
      "  paperId: " + paperId + "\n" +
      "  sortKey: " + sortKey + "\n" +
      "  name: " + name + "\n" +
      "  directions: " + directions + "\n" +
      "  drillType: " + drillType + "\n" +
      "  itemScore: " + itemScore + "\n" +
      "  quantity: " + quantity + "\n" +
      "  submitCount: " + submitCount + "\n" +
      "  userGrade: " + userGrade + "\n" +
      "  sectionList: " + sectionList + "\n" +
      "}\n";
  }
}
