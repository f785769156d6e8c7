/*
 * Defines the MVP types for searching acupuncture entries. It has the same shape as
 * AcupunctureContract but as separate types, so a search presenter and a list presenter do not
 * share an interface.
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
 * 检索 针灸
 */
public interface SearchAcupunctureContract {
    interface View extends BaseView{
        void showAcupunctureList(BaseBeanResult<AcupunctureBean> result);
    }
    interface Model extends BaseModel{
        /**
         * The KnowledgeBody carries the search query; the Observable emits the wrapped
         * AcupunctureBean result.
         */
        Observable<BaseBeanResult<AcupunctureBean>> getAcupunctureList(KnowledgeBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAcupunctureList(KnowledgeBody body);
    }
}
