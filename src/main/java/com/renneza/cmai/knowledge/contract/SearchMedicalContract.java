/*
 * Declares the view, model and presenter roles for a medical list search: a presenter takes a
 * KnowledgeBody, gets an Observable of wrapped results from the model, and hands the result to the
 * view.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;

import rx.Observable;

public interface SearchMedicalContract {
    interface View extends BaseView {
        /**
         * Receives the whole BaseBeanResult wrapper, so any unwrapping is left to the view.
         */
        void showMedicalList(BaseBeanResult<MedicalBean> beanResult);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<MedicalBean>> getMedicalList(KnowledgeBody body);
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getMedidcalList(KnowledgeBody body);
    }
}
