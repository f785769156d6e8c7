/*
 * Carries one saved training answer record as plain fields with getters and setters; it does no
 * work itself and is nested in TrainAnalyseBean as myRecord. Numeric-looking values such as
 * percentage, answerCount and createYear are kept as Strings, as the sample in the class comment
 * shows.
 */
package com.renneza.cmai.train.bean;

import java.util.List;

public class RecordBean {
    /**
     * medicalNotesId : 5fa42105045b485d9d84b9a8812b0383
     * jibing : 新生儿黄疸
     * liujing : 太阳病
     * fangming : 茵陈蒿汤证
     * zuchengList : [{"name":"茵陈","num":4},{"name":"山栀子","num":4},{"name":"大黄","num":2},{"name":"柴胡","num":6},{"name":"黄芩","num":6},{"name":"半夏","num":6},{"name":"生姜","num":6},{"name":"桂枝","num":6},{"name":"龙骨","num":3},{"name":"牡蛎","num":3},{"name":"大枣","num":3}]
     * zucheng : 茵陈9g，山栀子6g，大黄6g
     * yongfa : 以水500ml，文火煮两遍每日400ml分两次服
     * yizhu : 服药期间避风寒
     * percentage : 0
     * answerCount : 1
     * createYear : 2019
     */

    private String id;
    /**
     * id, userId and createTime have no entry in the sample above, so they stay null whenever a
     * reply leaves them out.
     */
    private String userId;
    private String medicalNotesId;
    private String jibing;
    private String liujing;
    private String fangming;
    /**
     * zucheng is a separate free-text composition with weights, and the sample shows it need not
     * list the same herbs as zuchengList.
     */
    private String zucheng;
    /**
     * This is the structured composition, one KaiFangBean per herb with its quantity in num; the
     * getter and setter hand over the same list reference without copying it.
     */
    private List<KaiFangBean> zuchengList;
    private String yongfa;
    private String yizhu;
    /**
     * Kept as a String rather than a number, so any arithmetic needs parsing by the caller, which
     * must also handle a null or non-numeric value.
     */
    private String percentage;
    private String answerCount;
    private String createYear;

    /**
     * Stored as the text the server sends, with no date parsing done here.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMedicalNotesId() {
        return medicalNotesId;
    }

    public void setMedicalNotesId(String medicalNotesId) {
        this.medicalNotesId = medicalNotesId;
    }

    public String getJibing() {
        return jibing;
    }

    public void setJibing(String jibing) {
        this.jibing = jibing;
    }

    public String getLiujing() {
        return liujing;
    }

    public void setLiujing(String liujing) {
        this.liujing = liujing;
    }

    public String getFangming() {
        return fangming;
    }

    public void setFangming(String fangming) {
        this.fangming = fangming;
    }

    public List<KaiFangBean> getZuchengList() {
        return zuchengList;
    }

    public void setZuchengList(List<KaiFangBean> zuchengList) {
        this.zuchengList = zuchengList;
    }

    public String getZucheng() {
        return zucheng;
    }

    public void setZucheng(String zucheng) {
        this.zucheng = zucheng;
    }

    public String getYongfa() {
        return yongfa;
    }

    public void setYongfa(String yongfa) {
        this.yongfa = yongfa;
    }

    public String getYizhu() {
        return yizhu;
    }

    public void setYizhu(String yizhu) {
        this.yizhu = yizhu;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getCreateYear() {
        return createYear;
    }

    public void setCreateYear(String createYear) {
        this.createYear = createYear;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
