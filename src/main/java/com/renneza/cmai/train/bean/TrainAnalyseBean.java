/*
 * Holds the standard-analysis reply for one training record. dataLjbb carries the reference
 * analysis of the case, myRecord the saved answer, myFangJi the answer's prescription, and
 * dataJfDetailsList the reference prescription. Both prescription lists use KaiFangBean, so they
 * can be compared entry by entry on name and num. This class and its inner DataLjBb only store and
 * return values.
 */
package com.renneza.cmai.train.bean;

import java.util.List;

public class TrainAnalyseBean {


    /**
     * dataLjbb : {"ljName":"太阳病","yizhu":null,"jbName":"新生儿黄疸","jfName":"茵陈蒿汤","bianbing":"太阳病，瘀滞证，热证。","bianzheng":"邪在表而浅，邪在里未成热结","zucheng":"茵陈山栀子大黄","fenxi":"太阳病，发热恶寒头身重痛。表邪未解而入里，蒸迫于内，与疏泄失常之太阴病互为因果，湿热蕴蒸中焦，脘腹满，阳黄。邪热内结之腑（膀胱），热随小便下注膀胱，膀胱气化不行，小便不利，与疏泄失常共同导致浊毒内结，发为阴黄。","gexingchuli":"湿邪，脾胃（中焦）","xiaoguo":"邪热瘀滞得散，出路得通，疏泄复常，蒸迫循环停止，阴阳相继得调，促进血清胆红素的正常代谢与转运，使血清胆红素降低，转为正常。","jibingId":null,"jingfangId":null,"medicalNotesId":"11","leixingjb":null,"leixinglj":null}
     * myRecord : {"medicalNotesId":"11","jibing":"太阳病","liujing":"新生儿黄疸","fangming":"茵陈蒿汤证","zucheng":"茵陈,大黄","yongfa":"以水500ml，文火煮两遍每日400ml分两次服","yizhu":"服药期间避风寒","percentage":"100","answerCount":null,"createYear":null,"jibingName":null,"liujingName":null,"fangmingName":null,"zuchengList":[{"name":"茵陈","num":6},{"name":"大黄","num":3}]}
     * myFangJi : [{"name":"茵陈","num":6},{"name":"大黄","num":3}]
     * dataJfDetailsList : [{"name":"茵陈","num":6},{"name":"栀子","num":4},{"name":"大黄","num":2},{"name":"柴胡","num":6},{"name":"黄芩","num":6},{"name":"半夏","num":6},{"name":"生姜","num":6},{"name":"桂枝","num":6},{"name":"龙骨","num":3},{"name":"牡蛎","num":3},{"name":"大枣","num":3}]
     */

    private DataLjBb dataLjbb;
    /**
     * The saved answer as a full RecordBean; in the sample its zuchengList equals myFangJi, but
     * they are separate fields and nothing here keeps them in step.
     */
    private RecordBean myRecord;
    /**
     * The answer's prescription as its own list, in the same KaiFangBean form as
     * dataJfDetailsList.
     */
    private List<KaiFangBean> myFangJi;
    /**
     * The reference prescription for the case; in the sample it has more entries than myFangJi, so
     * code pairing the two lists must not assume they are the same length.
     */
    private List<KaiFangBean> dataJfDetailsList;

    public DataLjBb getDataLjbb() {
        return dataLjbb;
    }

    public void setDataLjbb(DataLjBb dataLjbb) {
        this.dataLjbb = dataLjbb;
    }

    public RecordBean getMyRecord() {
        return myRecord;
    }

    public void setMyRecord(RecordBean myRecord) {
        this.myRecord = myRecord;
    }

    public List<KaiFangBean> getMyFangJi() {
        return myFangJi;
    }

    public void setMyFangJi(List<KaiFangBean> myFangJi) {
        this.myFangJi = myFangJi;
    }

    public List<KaiFangBean> getDataJfDetailsList() {
        return dataJfDetailsList;
    }

    public void setDataJfDetailsList(List<KaiFangBean> dataJfDetailsList) {
        this.dataJfDetailsList = dataJfDetailsList;
    }

    /**
     * A non-static inner class, so creating it with new needs an enclosing TrainAnalyseBean
     * instance; it holds the reference analysis as String fields only.
     */
    public class DataLjBb {
        /**
         * ljName : 太阳病
         * yizhu : null
         * jbName : 新生儿黄疸
         * jfName : 茵陈蒿汤
         * bianbing : 太阳病，瘀滞证，热证。
         * bianzheng : 邪在表而浅，邪在里未成热结
         * zucheng : 茵陈山栀子大黄
         * fenxi : 太阳病，发热恶寒头身重痛。
         表邪未解而入里，蒸迫于内，与疏泄失常之太阴病互为因果，湿热蕴蒸中焦，脘腹满，阳黄。
         邪热内结之腑（膀胱），热随小便下注膀胱，膀胱气化不行，小便不利，与疏泄失常共同导致浊毒内结，发为阴黄。

         * gexingchuli : 湿邪，脾胃（中焦）
         * xiaoguo : 邪热瘀滞得散，出路得通，疏泄复常，蒸迫循环停止，阴阳相继得调，促进血清胆红素的正常代谢与转运，
         * 使血清胆红素降低，转为正常。
         * jibingId : null
         * jingfangId : null
         * medicalNotesId : 11
         * leixingjb : null
         * leixinglj : null
         */

        private String ljName;
        /**
         * yizhu is null in the sample, so display code must handle a null value here.
         */
        private String yizhu;
        private String jbName;
        private String jfName;
        private String bianbing;
        private String bianzheng;
        /**
         * In the sample this zucheng is a run-together string of names with no quantities;
         * structured quantities come only from the outer KaiFangBean lists.
         */
        private String zucheng;
        private String fenxi;
        private String gexingchuli;
        private String xiaoguo;
        /**
         * jibingId and jingfangId are null in the sample while medicalNotesId is set, so
         * medicalNotesId is the identifier actually present in that reply.
         */
        private String jibingId;
        private String jingfangId;
        private String medicalNotesId;

        /**
         * yongfa has no entry in the sample, so it stays null when a reply leaves it out.
         */
        private String yongfa;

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
}
