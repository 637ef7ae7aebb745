package com.ralnevia.laotu.entity;

import java.io.Serializable;

/**
 * One term of a matching drill, with its selection flags in the term list.
 */
public class TermsBean implements Serializable {
    private String terms;
    //是否选中
    private boolean select;
    private boolean check;

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
