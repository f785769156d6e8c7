/*
 * Declares the view, model and presenter roles for a recipe list search, built on the base MVP
 * types with a KnowledgeBody as the query.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;

import rx.Observable;

public interface SearchReipeContract {
    interface View extends BaseView {
        void showReipeList(BaseBeanResult<ReipeBean> beanResult);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<ReipeBean>> getReipeList(KnowledgeBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        /**
         * Implementations take the same KnowledgeBody type that the model's getReipeList consumes
         * and are expected to feed showReipeList.
         */
        public abstract void getReipeList(KnowledgeBody body);
    }
}
