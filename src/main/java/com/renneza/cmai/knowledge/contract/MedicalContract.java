/*
 * Defines the MVP types for the medical-case list, taking a KnowledgeBody query and delivering
 * BaseBeanResult<MedicalBean> to the view.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;

import rx.Observable;

/**
 * 医案
 */
public interface MedicalContract {
    interface View extends BaseView{
        void showMedicalList(BaseBeanResult<MedicalBean> result);
    }
    interface Model extends BaseModel{
        Observable<BaseBeanResult<MedicalBean>> getMedicalList(KnowledgeBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The presenter method is named getMedidcalList while the model method is getMedicalList;
         * implementers and callers must use each name exactly as written.
         */
        public abstract void getMedidcalList(KnowledgeBody body);
    }
}
