/*
 * Holds the sequence, title and text of one introduction section, with no logic beyond getters and
 * setters.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * One section of the e-account introduction.
 */
public class ECardInstructionsDto extends BaseBean {
    /**
     * The sequence is a string, so sorting it as text puts "10" before "2".
     */
    private String titleSeq;
    private String title;
    private String instruction;

    public String getTitleSeq() {
        return titleSeq;
    }

    public void setTitleSeq(String titleSeq) {
        this.titleSeq = titleSeq;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
