/*
 * Renders second-level catalog nodes as view type 2 and shows each node's title. A click collapses
 * the node if it is open; otherwise it expands the node while collapsing other expanded nodes. The
 * click then passes the whole bean to SecondListener when the bean has a non-empty id.
 */
package com.renneza.cmai.knowledge.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.node.BookSecondCatalogBean;
import com.renneza.cmai.knowledge.listener.SecondListener;

public class BookSecondCatalogProvider extends BaseNodeProvider {
    SecondListener secondListener;
    public BookSecondCatalogProvider(SecondListener secondListener) {
        this.secondListener=secondListener;
    }

    @Override
    public int getItemViewType() {
        // Must stay distinct from the types used by the other catalog providers, 1 and 3, so that
        // the adapter routes these nodes here.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_book_second_catalog;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        BookSecondCatalogBean bean = (BookSecondCatalogBean) baseNode;
        baseViewHolder.setText(R.id.tvTitle, bean.getTitle());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        BookSecondCatalogBean entity = (BookSecondCatalogBean) data;
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }
        // Nodes with an empty id still expand or collapse, but they are not reported to the
        // listener.
        if (!TextUtils.isEmpty(entity.getId())){
            secondListener.onListener(entity);
        }

    }
}
