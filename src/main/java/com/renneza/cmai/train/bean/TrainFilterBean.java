package com.renneza.cmai.train.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the lettered / filter lists: its item type (which layout TrainFilterAdapter uses), its
 * name and the sort letter (A-Z or "#") it is grouped under.
 */
public class TrainFilterBean implements MultiItemEntity {
    private final int itemType;
    private String name;
    private String sortLetters;

    public TrainFilterBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
