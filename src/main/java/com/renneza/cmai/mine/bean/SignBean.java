/*
 * Holds the sign-in state: the streak length, whether today is already signed, and one cell per
 * day of the current week with its points and date.
 */
package com.renneza.cmai.mine.bean;

import java.util.List;

//签到详情 数据
public class SignBean {

    /**
     * Kept as text, not a number, so it is shown as received.
     */
    private String daysContinuation;  //连续签到天数
    /**
     * Boxed, so it may be null when the value is absent; check for null before using it as a plain
     * boolean.
     */
    private Boolean signInToday;  //今天是否已签到
    /**
     * One entry per day of the week, each read through ListBean.
     */
    private List<ListBean> list;  //本周签到格子

    public String getDaysContinuation() {
        return daysContinuation;
    }

    public void setDaysContinuation(String daysContinuation) {
        this.daysContinuation = daysContinuation;
    }

    public Boolean getSignInToday() {
        return signInToday;
    }

    public void setSignInToday(Boolean signInToday) {
        this.signInToday = signInToday;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Also boxed and so possibly null; the getter is getIsFinish, matching the field name.
         */
        private Boolean isFinish;  //当天是否已签到
        /**
         * Text, not a number, so it is shown as received rather than summed.
         */
        private String addIntegralValue;  //当天签到的积分
        private String finishDate;  //yyyy-MM-dd

        public Boolean getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(Boolean isFinish) {
            this.isFinish = isFinish;
        }

        public String getAddIntegralValue() {
            return addIntegralValue;
        }

        public void setAddIntegralValue(String addIntegralValue) {
            this.addIntegralValue = addIntegralValue;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }
    }
}
