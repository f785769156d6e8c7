/*
 * Callback interface whose one method receives a BookSecondCatalogBean.
 */
package com.renneza.cmai.knowledge.listener;

import com.renneza.cmai.knowledge.bean.node.BookSecondCatalogBean;

public interface SecondListener {
    void onListener(BookSecondCatalogBean bean);
}
