/*
 * Describes one unit of a course: its id, its English, Chinese and serial names, a sort key, the
 * owning course's id, its lessons and a selection flag. Gson reads and writes it by the
 * @SerializedName keys, and Swagger documents it from the getter annotations. The only logic is in
 * select, where the field default and the getter together keep it from reading as null.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class UnitVo implements Serializable {
  @SerializedName("id")
  private Long id = null;
  @SerializedName("name")
  private String name = null;
  @SerializedName("nameZh")
  private String nameZh = null;
  @SerializedName("serialName")
  private String serialName = null;
  @SerializedName("sortKey")
  private Integer sortKey = null;
  @SerializedName("courseId")
  private Long courseId = null;
  /**
   * The JSON key is "LessonList" with a capital L while the field is lessonList, so payloads must
   * use the capitalised key for the lessons to bind.
   */
  @SerializedName("LessonList")
  private List<LessonVo> lessonList = null;
  /**
   * Starts as false rather than null. An object built by the no-argument constructor, which Gson
   * uses when one is present, therefore keeps false when the JSON has no "select" key.
   */
  @SerializedName("select")
  private Boolean select = false;

  public UnitVo() {
    
  }

  /**
   * Stores references as given, so the lesson list is shared with the caller and later changes to
   * it show here; null for select is accepted because the getter maps it to false.
   */
  public UnitVo(Long id, String name, String nameZh, String serialName, Integer sortKey, Long courseId, List<LessonVo> lessonList, Boolean select) {
    this.id = id;
    this.name = name;
    this.nameZh = nameZh;
    this.serialName = serialName;
    this.sortKey = sortKey;
    this.courseId = courseId;
    this.lessonList = lessonList;
    this.select = select;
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
   * 目录英文名
   * @return name
   **/
  @ApiModelProperty("目录英文名")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * 目录中文名
   * @return nameZh
   **/
  @ApiModelProperty("目录中文名")
  public String getNameZh() {
    return nameZh;
  }

  public void setNameZh(String nameZh) {
    this.nameZh = nameZh;
  }

  /**
   * 目录编号名
   * @return serialName
   **/
  @ApiModelProperty("目录编号名")
  public String getSerialName() {
    return serialName;
  }

  public void setSerialName(String serialName) {
    this.serialName = serialName;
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
   * 课程id
   * @return courseId
   **/
  @ApiModelProperty("课程id")
  public Long getCourseId() {
    return courseId;
  }

  public void setCourseId(Long courseId) {
    this.courseId = courseId;
  }

  /**
   * Get lessonList
   * @return lessonList
   **/
  @ApiModelProperty("")
  public List<LessonVo> getLessonList() {
    return lessonList;
  }

  public void setLessonList(List<LessonVo> lessonList) {
    this.lessonList = lessonList;
  }

  /**
   * Get select
   * @return select
   **/
  @ApiModelProperty("")
  public Boolean getSelect() {
    // Returns false when the field holds null, which happens after an explicit JSON null or after
    // null is passed to the setter or constructor, so callers never get null here.
    return select==null ? false:select ;
  }

  public void setSelect(Boolean select) {
    this.select = select;
  }


  /**
   * Lists every field except select; each lesson in the list prints through its own toString.
   */
  @Override
  public String toString()  {
    return "class UnitVo {\n" +
      "  id: " + id + "\n" +
      "  name: " + name + "\n" +
      "  nameZh: " + nameZh + "\n" +
      "  serialName: " + serialName + "\n" +
      "  sortKey: " + sortKey + "\n" +
      "  courseId: " + courseId + "\n" +
      "  lessonList: " + lessonList + "\n" +
      "}\n";
  }
}
