package com.renneza.cmai.knowledge.bean;

/**
 * One labelled row of a detail page: its label (title) and its text (desc).
 */
public class CaseInnerBean {
    private String title;
    private String desc;

    public CaseInnerBean(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
