/*
 * Holds one page of training history: total is a count sent alongside the page, and records holds
 * that page's entries as HistoryBean objects. The types only store values. Paging arithmetic, such
 * as working out from total and the page size whether more pages remain, is left to the caller.
 */
package com.renneza.cmai.train.bean;

import java.util.List;

public class TrainHistoryBean {

    /**
     * A primitive int, so it reads 0 rather than null when the reply leaves it out.
     */
    private int total;
    /**
     * No default is set, so this is null until assigned; callers must handle both an unset list
     * and an empty page.
     */
    private List<HistoryBean> records;

    public List<HistoryBean> getRecords() {
        return records;
    }

    public void setRecords(List<HistoryBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A non-static inner class, so new needs an enclosing TrainHistoryBean. It holds one entry per
     * past answer, with RecordBean's field set minus zucheng and createYear and plus medicalNotes.
     */
    public class HistoryBean {
        /**
         * medicalNotesId : 1
         * jibing : 消化系统疾病
         * liujing : 急性胃肠炎
         * fangming : 桃花汤证
         * zuchengList : [{"name":"赤石脂","num":6},{"name":"干姜","num":3},{"name":"粳米","num":6}]
         * yongfa : 赤石脂研末，粳米煮粥成，取上清，调入石脂末3g，温服，分两次服
         * percentage : 0
         * answerCount : 0
         * createTime : 2019年12月1日 星期日 14:14:49
         */

        private String id;
        private String userId;
        private String medicalNotesId;
        private String jibing;
        private String liujing;
        private String fangming;
        private String yongfa;
        private String yizhu;
        /**
         * percentage and answerCount are Strings even though the sample shows numbers, so any
         * comparison or sum needs parsing first.
         */
        private String percentage;
        private String answerCount;
        /**
         * medicalNotes has no sample entry and stays null when a reply leaves it out.
         */
        private String medicalNotes;
        /**
         * Stored as the server's display text, which in the sample is a written-out date with
         * weekday, so it is not fit for parsing or sorting as it stands.
         */
        private String createTime;
        private List<KaiFangBean> zuchengList;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMedicalNotes() {
            return medicalNotes;
        }

        public void setMedicalNotes(String medicalNotes) {
            this.medicalNotes = medicalNotes;
        }
    }
}
