/*
 * Declares empty view, model and presenter roles so a search result screen can use the shared MVP
 * base wiring without extra methods.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;

public interface SearchResultContract {
    interface View extends BaseView {}

    interface Model extends BaseModel{}

    abstract class Presenter extends BasePresenter<View, Model>{}
}
