/*
 * Holds one task-center entry from the list that MineService.getTaskList returns. TaskAdapter
 * reads its title, growth value, points and the two flags to pick the row's status label. Every
 * field is boxed or Object and starts null, and the class only stores and returns values.
 */
package com.renneza.cmai.mine.bean;

public class TaskBean {

    private Integer type;  //任务类型
    private Integer growthValue;  //成长值
    private String taskTitle;  //任务名称
    private Boolean isFinish;  //任务是否完成
    private Boolean hasReceive;  //积分领取
    private Integer integralValue;  //积分值
    private String uniCode;  //任务唯一编码
    private Integer displayOrder;  //排序
    private String createTime;
    private Object activity;  //活动信息
    /**
     * Typed Object, unlike the String createTime, so its runtime type must be checked before use.
     */
    private Object finishDate;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUniCode() {
        return uniCode;
    }

    public void setUniCode(String uniCode) {
        this.uniCode = uniCode;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    /**
     * TaskAdapter concatenates this after 成长值+, so a null value shows there as the text null.
     */
    public Integer getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(Integer growthValue) {
        this.growthValue = growthValue;
    }

    public Integer getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(Integer integralValue) {
        this.integralValue = integralValue;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getActivity() {
        return activity;
    }

    public void setActivity(Object activity) {
        this.activity = activity;
    }

    /**
     * TaskAdapter unboxes this in an if test, so a null flag throws there.
     */
    public Boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(Boolean isFinish) {
        this.isFinish = isFinish;
    }

    public Object getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Object finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * TaskAdapter reads this only when getIsFinish is true, so a null here throws only for
     * finished tasks.
     */
    public Boolean getHasReceive() {
        return hasReceive;
    }

    public void setHasReceive(Boolean hasReceive) {
        this.hasReceive = hasReceive;
    }
}
