/*
 * Defines the MVP types for the formula list. A KnowledgeBody query goes to the model, whose
 * BaseBeanResult<ReipeBean> Observable feeds showReipeList.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;

import rx.Observable;

/**
 * 方剂
 */
public interface ReipeContract {
    interface View extends BaseView{
        void showReipeList(BaseBeanResult<ReipeBean> result);
    }
    interface Model extends BaseModel{
        Observable<BaseBeanResult<ReipeBean>> getReipeList(KnowledgeBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getReipeList(KnowledgeBody body);
    }
}
