/*
 * Defines the MVP types for the case list. A KnowledgeBody query goes from the presenter to the
 * model, whose Observable result, BaseBeanResult<CaseBean>, is handed to showCaseList.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.CaseBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;

import rx.Observable;

/**
 * 案例
 */
public interface CaseContract {
    interface View extends BaseView{
        void showCaseList(BaseBeanResult<CaseBean> result);
    }
    interface Model extends BaseModel{
        Observable<BaseBeanResult<CaseBean>> getCaseList(KnowledgeBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCaseList(KnowledgeBody body);
    }
}
