/*
 * Holds one page of point-change records as parsed from the server, with total counting every
 * change so the list knows whether more pages remain to load.
 */
package com.renneza.cmai.mine.bean;

import java.util.List;

//积分明细 数据
public class ScoreDetailBean {

    /**
     * One page of the point changes, newest first; total counts every change.
     */
    private int total;
    /**
     * The rows of this page, which ScoreAdapter binds one per line.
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

    public static class RecordsBean {
        private String name;  //变动原因
        /**
         * Signed: ScoreAdapter prefixes "+" only when above 0, so 5 shows "+5", -20 shows "-20"
         * and 0 shows "0".
         */
        private int integralValue;  //积分变动值
        private String createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(int integralValue) {
            this.integralValue = integralValue;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
