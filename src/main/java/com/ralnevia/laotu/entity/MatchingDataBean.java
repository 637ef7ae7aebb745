/*
 * Holds one item of a matching drill: its position, a definition, the option text and whether that
 * option has been tapped. Its text getters return empty strings rather than null, so callers need
 * no null checks.
 */
package com.ralnevia.laotu.entity;

import java.io.Serializable;

public class MatchingDataBean implements Serializable {
    //位置
    private int position=0;
    private String definition;
    //选项
    private String option;
    //是否点击选择选项
    private boolean select;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDefinition() {
        // A null definition reads as "".
        return definition==null?"":definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getOption() {
        return option==null?"":option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
