/*
 * Groups the view, model and presenter types for an acupuncture list request driven by a
 * KnowledgeBody query.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;

import rx.Observable;

/**
 * 针灸
 */
public interface AcupunctureContract {
    /**
     * Receives the whole list result wrapped in BaseBeanResult, with AcupunctureBean as the
     * payload type.
     */
    interface View extends BaseView{
        void showAcupunctureList(BaseBeanResult<AcupunctureBean> result);
    }
    /**
     * Returns an rx.Observable that emits that wrapped result for the given KnowledgeBody.
     */
    interface Model extends BaseModel{
        Observable<BaseBeanResult<AcupunctureBean>> getAcupunctureList(KnowledgeBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAcupunctureList(KnowledgeBody body);
    }
}
