package com.renneza.cmai.knowledge.bean.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A heading inside a section: a title only, a leaf of the catalogue tree.
 */
public class BookThirdCatalogBean extends BaseNode {
    private String title;

    public BookThirdCatalogBean(String title) {
        this.title = title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getTitle() {
        return title;
    }
}
