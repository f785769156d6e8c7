package com.renneza.cmai.knowledge.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a filter drawer: itemType 0 is a section title, 1 an option that can be checked.
 */
public class KnowledgeFilterBean implements MultiItemEntity {
    private int itemType;
    private String name;
    private boolean checked;

    public KnowledgeFilterBean(int itemType, String name) {
        this.itemType = itemType;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
