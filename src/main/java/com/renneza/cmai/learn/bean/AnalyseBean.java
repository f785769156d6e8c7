/*
 * Holds the payload of getAnalyseDetail: fifteen String fields, each with a plain getter and
 * setter and no logic. A field the response does not fill stays null, so any reader that shows or
 * parses a value must handle null.
 */
package com.renneza.cmai.learn.bean;

/**
 * Mutable holder with only the implicit no-argument constructor. No setter validates or copies its
 * input, so an empty string or null is stored as given.
 */
public class AnalyseBean {

    /**
     * id is separate from the three id fields below; setting one never changes another.
     */
    private String id;
    private String jbName;
    private String ljName;
    private String jfName;
    private String bianbing;
    private String bianzheng;
    private String zucheng;
    private String yongfa;
    private String yizhu;
    private String fenxi;
    private String gexingchuli;
    private String xiaoguo;
    /**
     * jibingId, jingfangId and medicalNotesId are kept as Strings, like the ids sent as query
     * values in HomeService, so they can be passed on without conversion.
     */
    private String jibingId;
    private String jingfangId;
    /**
     * medicalNotesId has the same name as the query key used by getAnLiDetail and star.
     */
    private String medicalNotesId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJbName() {
        return jbName;
    }

    public void setJbName(String jbName) {
        this.jbName = jbName;
    }

    public String getLjName() {
        return ljName;
    }

    public void setLjName(String ljName) {
        this.ljName = ljName;
    }

    public String getJfName() {
        return jfName;
    }

    public void setJfName(String jfName) {
        this.jfName = jfName;
    }

    public String getBianbing() {
        return bianbing;
    }

    public void setBianbing(String bianbing) {
        this.bianbing = bianbing;
    }

    public String getBianzheng() {
        return bianzheng;
    }

    public void setBianzheng(String bianzheng) {
        this.bianzheng = bianzheng;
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

    public String getFenxi() {
        return fenxi;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public String getGexingchuli() {
        return gexingchuli;
    }

    public void setGexingchuli(String gexingchuli) {
        this.gexingchuli = gexingchuli;
    }

    public String getXiaoguo() {
        return xiaoguo;
    }

    public void setXiaoguo(String xiaoguo) {
        this.xiaoguo = xiaoguo;
    }

    public String getJibingId() {
        return jibingId;
    }

    public void setJibingId(String jibingId) {
        this.jibingId = jibingId;
    }

    public String getJingfangId() {
        return jingfangId;
    }

    public void setJingfangId(String jingfangId) {
        this.jingfangId = jingfangId;
    }

    public String getMedicalNotesId() {
        return medicalNotesId;
    }

    public void setMedicalNotesId(String medicalNotesId) {
        this.medicalNotesId = medicalNotesId;
    }
}
