/*
 * Models a lesson within a course: its own id, its course and unit ids, display names, a sort key,
 * a free-trial flag, and two SectionVo lists, one for study and one for exercises. Gson maps each
 * field to the JSON key of the same name. Most fields default to null. The exception is select,
 * which starts false and whose getter turns null into false, so it is the one flag callers can
 * unbox without a null check. Both lists are held by reference, so changes made through a returned
 * list show up in this object.
 */
package com.ralnevia.laotu.swagger.codegen.dto;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class LessonVo implements Serializable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("nameZh")
    private String nameZh = null;

    @SerializedName("serialName")
    private String serialName = null;

    /**
     * This boxed Integer is null when no order is given, so a comparator built on getSortKey must
     * handle null before unboxing.
     */
    @SerializedName("sortKey")
    private Integer sortKey = null;

    @SerializedName("courseId")
    private Long courseId = null;

    @SerializedName("unitId")
    private Long unitId = null;

    /**
     * No default is set, so an absent value stays null, which is not the same as false.
     */
    @SerializedName("freeTrial")
    private Boolean freeTrial = null;

    /**
     * The constructor and setter keep the caller's list, not a copy. Null and an empty list are
     * both accepted but serialise differently: under default settings Gson omits null and writes
     * an empty list as [].
     */
    @SerializedName("studySectionList")
    private List<SectionVo> studySectionList = null;

    @SerializedName("exerciseSectionList")
    private List<SectionVo> exerciseSectionList = null;

    /**
     * Starts as false rather than null, so a LessonVo built by either constructor reports not
     * selected until setSelect(true) is called.
     */
    @SerializedName("select")
    private Boolean select = false;

    public LessonVo() {
    }

    /**
     * There is no select parameter, so select keeps its false default. The two List<SectionVo>
     * arguments come in a row, study list first and exercise list second, and swapping them
     * compiles silently.
     */
    public LessonVo(Long id, String name, String nameZh, String serialName, Integer sortKey, Long courseId, Long unitId,
            Boolean freeTrial, List<SectionVo> studySectionList, List<SectionVo> exerciseSectionList) {
        this.id = id;
        this.name = name;
        this.nameZh = nameZh;
        this.serialName = serialName;
        this.sortKey = sortKey;
        this.courseId = courseId;
        this.unitId = unitId;
        this.freeTrial = freeTrial;
        this.studySectionList = studySectionList;
        this.exerciseSectionList = exerciseSectionList;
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
     * 目录英文名
     *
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
     *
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
     *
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
     *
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
     *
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
     * unit id
     *
     * @return unitId
     **/
    @ApiModelProperty("unit id")
    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    /**
     * 是否免费试读
     *
     * @return freeTrial
     **/
    @ApiModelProperty("是否免费试读")
    public Boolean getFreeTrial() {
        return freeTrial;
    }

    public void setFreeTrial(Boolean freeTrial) {
        this.freeTrial = freeTrial;
    }

    /**
     * Get studySectionList
     *
     * @return studySectionList
     **/
    @ApiModelProperty("")
    public List<SectionVo> getStudySectionList() {
        return studySectionList;
    }

    public void setStudySectionList(List<SectionVo> studySectionList) {
        this.studySectionList = studySectionList;
    }

    /**
     * Get exerciseSectionList
     *
     * @return exerciseSectionList
     **/
    @ApiModelProperty("")
    public List<SectionVo> getExerciseSectionList() {
        return exerciseSectionList;
    }

    public void setExerciseSectionList(List<SectionVo> exerciseSectionList) {
        this.exerciseSectionList = exerciseSectionList;
    }

    /**
     * Get select
     *
     * @return select
     **/
    @ApiModelProperty("")
    public Boolean getSelect() {
        // Turns a null field, left by setSelect(null) or by a JSON null, into false. For example,
        // after setSelect(null) this returns false, and after setSelect(true) it returns true.
        return select == null ? false : select;
    }

    /**
     * Accepts null, so the field itself may hold null, but getSelect hides that by returning
     * false.
     */
    public void setSelect(Boolean select) {
        this.select = select;
    }

    /**
     * select is not among the printed fields, so two objects that differ only in selection print
     * the same text. The section lists print through the list's own toString.
     */
    @Override
    public String toString() {
        return "class LessonVo {\n" +
                "  id: " + id + "\n" +
                "  name: " + name + "\n" +
                "  nameZh: " + nameZh + "\n" +
                "  serialName: " + serialName + "\n" +
                "  sortKey: " + sortKey + "\n" +
                "  courseId: " + courseId + "\n" +
                "  unitId: " + unitId + "\n" +
                "  freeTrial: " + freeTrial + "\n" +
                "  studySectionList: " + studySectionList + "\n" +
                "  exerciseSectionList: " + exerciseSectionList + "\n" +
                "}\n";
    }

}
