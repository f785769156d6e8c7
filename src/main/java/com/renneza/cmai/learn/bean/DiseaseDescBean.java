/*
 * Holds the payload of getStudyDesc: a name, an introduce text and six more String fields, all
 * with plain getters and setters and no logic.
 */
package com.renneza.cmai.learn.bean;

/**
 * No field has a default, so any value the response does not supply reads back as null.
 */
public class DiseaseDescBean {
    private String name;
    private String introduce;
    /**
     * The six fields from taiyang to jueying are independent strings with the same shape; code
     * that shows them in turn must check each for null on its own.
     */
    private String taiyang;
    private String yangming;
    private String shaoyang;
    private String taiyin;
    private String shaoyin;
    private String jueying;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTaiyang() {
        return taiyang;
    }

    public void setTaiyang(String taiyang) {
        this.taiyang = taiyang;
    }

    public String getYangming() {
        return yangming;
    }

    public void setYangming(String yangming) {
        this.yangming = yangming;
    }

    public String getShaoyang() {
        return shaoyang;
    }

    public void setShaoyang(String shaoyang) {
        this.shaoyang = shaoyang;
    }

    public String getTaiyin() {
        return taiyin;
    }

    public void setTaiyin(String taiyin) {
        this.taiyin = taiyin;
    }

    public String getShaoyin() {
        return shaoyin;
    }

    public void setShaoyin(String shaoyin) {
        this.shaoyin = shaoyin;
    }

    public String getJueying() {
        return jueying;
    }

    public void setJueying(String jueying) {
        this.jueying = jueying;
    }
}
