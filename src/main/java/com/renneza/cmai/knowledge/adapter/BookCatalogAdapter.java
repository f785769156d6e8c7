/*
 * Expandable three-level tree adapter for a book's catalogue. Each node class is mapped to its own
 * provider, and the first two levels receive listeners supplied by the caller.
 */
package com.renneza.cmai.knowledge.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.renneza.cmai.knowledge.adapter.provider.BookFirstCatalogProvider;
import com.renneza.cmai.knowledge.adapter.provider.BookSecondCatalogProvider;
import com.renneza.cmai.knowledge.adapter.provider.BookThirdCatalogProvider;
import com.renneza.cmai.knowledge.bean.node.BookFirstCatalogBean;
import com.renneza.cmai.knowledge.bean.node.BookSecondCatalogBean;
import com.renneza.cmai.knowledge.bean.node.BookThirdCatalogBean;
import com.renneza.cmai.knowledge.listener.FirstListener;
import com.renneza.cmai.knowledge.listener.SecondListener;

import java.util.List;

public class BookCatalogAdapter extends BaseNodeAdapter {
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public BookCatalogAdapter(FirstListener firstListener, SecondListener secondListener) {
        addNodeProvider(new BookFirstCatalogProvider(firstListener));
        addNodeProvider(new BookSecondCatalogProvider(secondListener));
        addNodeProvider(new BookThirdCatalogProvider());
    }


    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        // The returned values 1, 2 and 3 must equal the item types declared by the three
        // providers. Any other node class returns -1, and no provider is registered for that value
        // here.
        BaseNode node = list.get(position);
        if (node instanceof BookFirstCatalogBean) {
            return 1;
        } else if (node instanceof BookSecondCatalogBean) {
            return 2;
        } else if (node instanceof BookThirdCatalogBean) {
            return 3;
        }
        return -1;
    }

}
