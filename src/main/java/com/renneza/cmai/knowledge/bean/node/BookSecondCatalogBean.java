package com.renneza.cmai.knowledge.bean.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A section of the catalogue tree: its title, id and hi, and its headings (third level). It starts
 * collapsed.
 */
public class BookSecondCatalogBean extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String title;
    private String id;
    private String hi;

    public BookSecondCatalogBean(List<BaseNode> childNode, String title, String id, String hi) {
        this.childNode = childNode;
        this.title = title;
        this.id = id;
        this.hi = hi;
        setExpanded(false);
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

    public String getHi() {
        return hi;
    }
}
