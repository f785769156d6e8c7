/*
 * Getter/setter holder for one training answer, which TrainCaseDetailContract's submitTrain takes
 * as its body. The class does no checks and sets no defaults, so any field left unset stays null
 * when the body is submitted.
 */
package com.renneza.cmai.train.body;

import com.renneza.cmai.train.bean.KaiFangBean;

import java.util.List;

//提交答题结果
public class TrainResultBody {
    private String medicalNotesId;
    private String jibing;
    private String liujing;
    private String fangming;
    private String yongfa;
    private String yizhu;
    private List<KaiFangBean> zuchengList;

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

    /**
     * The caller's list is stored as is, not copied, so later changes to that list also show up in
     * this body and in what getZuchengList returns.
     */
    public void setZuchengList(List<KaiFangBean> zuchengList) {
        this.zuchengList = zuchengList;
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
}
