/*
 * Row model for a table built with the SmartTable library. The class annotation names the table,
 * and each field annotation names one column, with the columns ordered by id from 1 to 5. Its five
 * fields match ZhenjiuBean's fields other than id and diseaseName, and their values come in
 * through the constructor.
 */
package com.renneza.cmai.knowledge.bean;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "艾灸疗法")
public class DieaseDetailBean {
    /**
     * jiuxu : 灸序
     * xuewei : 穴位名
     * wendu : 参考温度（℃）
     * time : 参考时间（分钟）
     * remark : 备注
     */
    @SmartColumn(id = 1, name = "灸序", autoMerge = true)
    private String jiuxu;
    @SmartColumn(id = 2, name = "穴位名")
    private String xuewei;
    @SmartColumn(id = 3, name = "参考温度（℃）")
    private String wendu;
    @SmartColumn(id = 4, name = "参考时间（分钟）")
    private String time;
    @SmartColumn(id = 5, name = "备注")
    private String remark;

    /**
     * The only constructor, so every row is built with all five values; none of them is checked,
     * and any may be null.
     */
    public DieaseDetailBean(String jiuxu, String xuewei, String wendu, String time, String remark) {
        this.jiuxu = jiuxu;
        this.xuewei = xuewei;
        this.wendu = wendu;
        this.time = time;
        this.remark = remark;
    }

    public String getJiuxu() {
        return jiuxu;
    }

    public void setJiuxu(String jiuxu) {
        this.jiuxu = jiuxu;
    }

    public String getXuewei() {
        return xuewei;
    }

    public void setXuewei(String xuewei) {
        this.xuewei = xuewei;
    }

    public String getWendu() {
        return wendu;
    }

    public void setWendu(String wendu) {
        this.wendu = wendu;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
