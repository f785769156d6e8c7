/*
 * Renders the third and deepest level of the book catalog as view type 3, binding only each node's
 * title into the item_book_third_catalog layout.
 */
package com.renneza.cmai.knowledge.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.node.BookThirdCatalogBean;

public class BookThirdCatalogProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_book_third_catalog;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast assumes that every node given view type 3 is a BookThirdCatalogBean.
        BookThirdCatalogBean bean = (BookThirdCatalogBean) baseNode;
        baseViewHolder.setText(R.id.tvTitle, bean.getTitle());
    }


}
