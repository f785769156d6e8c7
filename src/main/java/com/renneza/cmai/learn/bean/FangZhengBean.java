package com.renneza.cmai.learn.bean;

import java.util.List;

/**
 * One six-channel group of a disease (appStudy/getFangZhengNames): the channel's name (tabName,
 * e.g. 太阳病) and the formula patterns under it (dataJfList).
 */
public class FangZhengBean {

    private String tabName;
    private List<LiuJingBingBean> dataJfList;

    public String getTabName() {
        return tabName;
    }

    public List<LiuJingBingBean> getDataJfList() {
        return dataJfList;
    }

    /**
     * One formula pattern of the group; its name is also the tab title (yaoFang) of
     * HomeDiseaseFangZhengActivity.
     */
    public static class LiuJingBingBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
