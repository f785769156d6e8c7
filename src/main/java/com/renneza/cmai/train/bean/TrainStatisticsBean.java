/*
 * Holds the yearly statistics reply: a boxed answer count that can be null and an average
 * percentage kept as a String.
 */
package com.renneza.cmai.train.bean;

public class TrainStatisticsBean {
    private Integer allAnswerCount;
    private String averagePercentage;

    public Integer getAllAnswerCount() {
        return allAnswerCount;
    }

    public void setAllAnswerCount(Integer allAnswerCount) {
        this.allAnswerCount = allAnswerCount;
    }

    public String getAveragePercentage() {
        return averagePercentage;
    }

    public void setAveragePercentage(String averagePercentage) {
        this.averagePercentage = averagePercentage;
    }


}
