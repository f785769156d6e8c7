/*
 * Holds one acupuncture detail record, the payload KnowledgeService.getAcupunctureDetail returns
 * inside BaseBeanResult; its accessors only store and return fields.
 */
package com.renneza.cmai.knowledge.bean;

/**
 * Shares its field names with AcupunctureBean.RecordsBean, but is a top-level class with an
 * Integer id and a Boolean isStar, so values cannot move between the two without converting those
 * two fields.
 */
public class AcupunctureDetailBean {

    /**
     * Integer rather than int, so it stays null when never set; unboxing that null into an int
     * throws NullPointerException, and passing it to zjStar needs a String conversion.
     */
    private Integer id;
    private String jingluo;
    private String xuewei;
    private String videoUrl;
    private String thumbUrl;
    private String diseaseName;
    private String dingwei;
    private String quxue;
    private String zhuzhibingzheng;
    private String jingyanyingyong;
    private String aijiu;
    private String anmo;
    private String zhenci;
    /**
     * Boolean holds three states: true, false or null. Test it with
     * Boolean.TRUE.equals(getIsStar()), because an if on a null value throws NullPointerException
     * when unboxed.
     */
    private Boolean isStar;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJingluo() {
        return jingluo;
    }

    public void setJingluo(String jingluo) {
        this.jingluo = jingluo;
    }

    public String getXuewei() {
        return xuewei;
    }

    public void setXuewei(String xuewei) {
        this.xuewei = xuewei;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDingwei() {
        return dingwei;
    }

    public void setDingwei(String dingwei) {
        this.dingwei = dingwei;
    }

    public String getQuxue() {
        return quxue;
    }

    public void setQuxue(String quxue) {
        this.quxue = quxue;
    }

    public String getZhuzhibingzheng() {
        return zhuzhibingzheng;
    }

    public void setZhuzhibingzheng(String zhuzhibingzheng) {
        this.zhuzhibingzheng = zhuzhibingzheng;
    }

    public String getJingyanyingyong() {
        return jingyanyingyong;
    }

    public void setJingyanyingyong(String jingyanyingyong) {
        this.jingyanyingyong = jingyanyingyong;
    }

    public String getAijiu() {
        return aijiu;
    }

    public void setAijiu(String aijiu) {
        this.aijiu = aijiu;
    }

    public String getAnmo() {
        return anmo;
    }

    public void setAnmo(String anmo) {
        this.anmo = anmo;
    }

    public String getZhenci() {
        return zhenci;
    }

    public void setZhenci(String zhenci) {
        this.zhenci = zhenci;
    }

    public Boolean getIsStar() {
        return isStar;
    }

    /**
     * The parameter is named star but sets isStar; any Boolean, null included, is stored as given.
     */
    public void setIsStar(Boolean star) {
        isStar = star;
    }
}
