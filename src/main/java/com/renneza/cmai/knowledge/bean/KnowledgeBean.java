package com.renneza.cmai.knowledge.bean;

/**
 * One category of the knowledge home grid: its picture (a resource id) and its title.
 */
public class KnowledgeBean {
    private int imgRes;
    private String title;

    public KnowledgeBean(int imgRes, String title) {
        this.imgRes = imgRes;
        this.title = title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return title;
    }
}
