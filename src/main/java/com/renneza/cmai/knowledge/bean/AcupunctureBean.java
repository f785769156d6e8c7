/*
 * Holds the acupuncture list result that KnowledgeService.getAcupunctureList delivers inside
 * BaseBeanResult: a total count and a list of RecordsBean rows. Each accessor only stores or
 * returns its field, with no checks or conversion, so null and empty values pass through
 * unchanged.
 */
package com.renneza.cmai.knowledge.bean;

import java.util.List;

public class AcupunctureBean {

    /**
     * An int, so it reads 0 when never set; nothing here ties it to the size of records.
     */
    private int total;
    /**
     * null until setRecords is called; the setter keeps the very list passed in, so later changes
     * to that list show through getRecords.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Non-static inner class, so creating a row in code needs an enclosing AcupunctureBean, as in
     * outer.new RecordsBean(). It has the same fields as AcupunctureDetailBean, but id and isStar
     * are Strings here rather than Integer and Boolean.
     */
    public class RecordsBean {
        /**
         * A String, so it fits the String id parameter of KnowledgeService.zjStar without
         * conversion.
         */
        private String id;
        private String jingluo;
        /**
         * Same type as the xuewei query parameter of KnowledgeService.getAcupunctureDetail.
         */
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
         * A String, not a Boolean, so callers compare its text instead of testing it as a flag; it
         * is null when never set.
         */
        private String isStar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getIsStar() {
            return isStar;
        }

        public void setIsStar(String isStar) {
            this.isStar = isStar;
        }
    }
}
