/*
 * Groups two strings, fuFa and yiZhu, with a list of KaiFangBean entries into one value set up by
 * the constructor; unlike KaiFangBean, it is not Parcelable.
 */
package com.renneza.cmai.train.bean;

import java.util.List;

public class YaoFangBean {
    private String fuFa;
    private String yiZhu;
    private List<KaiFangBean> kaiFangBeans;

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getKaiFangBeans.
     */
    public YaoFangBean(String fuFa, String yiZhu, List<KaiFangBean> kaiFangBeans) {
        this.fuFa = fuFa;
        this.yiZhu = yiZhu;
        this.kaiFangBeans = kaiFangBeans;
    }

    public String getFuFa() {
        return fuFa;
    }

    public void setFuFa(String fuFa) {
        this.fuFa = fuFa;
    }

    public String getYiZhu() {
        return yiZhu;
    }

    public void setYiZhu(String yiZhu) {
        this.yiZhu = yiZhu;
    }

    public List<KaiFangBean> getKaiFangBeans() {
        return kaiFangBeans;
    }

    public void setKaiFangBeans(List<KaiFangBean> kaiFangBeans) {
        this.kaiFangBeans = kaiFangBeans;
    }
}
