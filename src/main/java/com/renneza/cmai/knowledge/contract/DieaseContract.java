/*
 * Declares the MVP types for a disease detail screen, which asks for one DieaseDetail by disease
 * name and can issue a share request. Unlike the other detail contracts here, it has no star
 * request.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.DieaseDetail;

import rx.Observable;

/**
 * 疾病
 */
public interface DieaseContract {
    interface View extends BaseView{
        void showDieaseDetail(BaseBeanResult<DieaseDetail> result);
        /**
         * The share result carries a Boolean payload inside BaseBeanResult.
         */
        void showShareResult(BaseBeanResult<Boolean> result);
    }
    interface Model extends BaseModel{
        Observable<BaseBeanResult<DieaseDetail>> getDiseaseDetail(String diseaseName);
        Observable<BaseBeanResult<Boolean>> share();
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDiseaseDetail(String diseaseName);
        public abstract void share();
    }
}
