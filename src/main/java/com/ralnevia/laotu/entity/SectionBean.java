/*
 * Carries one lesson section as plain data: id, owning lesson, name, directions, drill type code,
 * sort key, finished flag, and target and user points. The boxed fields may be null. The getters
 * for drill type, finished, name and both point fields replace null with 0, false or "", so
 * callers get plain values. The getters for id, lessonId, directions, serialName and sortKey
 * return the field as stored, which may be null.
 */
package com.ralnevia.laotu.entity;

import java.io.Serializable;

public class SectionBean implements Serializable {
    private String directions;
    private Integer drillType;
    private Boolean finished;
    private String id;
    private String lessonId;
    private String name;
    private String serialName;
    private String sortKey;
    private Integer targetPoint;
    private Integer userPoint;

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    /**
     * An unset type reads as 0, which DrillTypeEnum.typeOfValue maps to UN_KNOW.
     */
    public Integer getDrillType() {
        return drillType==null?0:drillType;
    }

    public void setDrillType(Integer drillType) {
        this.drillType = drillType;
    }

    /**
     * A section with no finished flag counts as not finished.
     */
    public Boolean getFinished() {
        return finished==null?false:finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Missing points read as 0. For example, a null userPoint against a targetPoint of 80 compares
     * as 0 against 80.
     */
    public Integer getTargetPoint() {
        return targetPoint==null?0:targetPoint;
    }

    public void setTargetPoint(Integer targetPoint) {
        this.targetPoint = targetPoint;
    }

    public Integer getUserPoint() {
        return userPoint==null?0:userPoint;
    }

    public void setUserPoint(Integer userPoint) {
        this.userPoint = userPoint;
    }
}
