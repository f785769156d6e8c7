/*
 * Defines the MVP types for searching cases. A KnowledgeBody query is turned by the model into an
 * Observable of BaseBeanResult<CaseBean>, which showCaseList receives.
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
 * 检索 案例
 */
public interface SearchCaseContract {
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
