package com.renneza.cmai.knowledge.bean.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A chapter of the catalogue tree: its title, its id ("" when only its sections have text) and
 * its sections.
 */
public class BookFirstCatalogBean extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String title;
    private String id;

    public BookFirstCatalogBean(List<BaseNode> childNode, String title, String id) {
        this.childNode = childNode;
        this.title = title;
        this.id = id;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
