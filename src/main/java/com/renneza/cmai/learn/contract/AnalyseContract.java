/*
 * Groups the View, Model and Presenter for one AnalyseBean. A single id goes from the Presenter,
 * through the Model's Observable, to the View's showDetail.
 */
package com.renneza.cmai.learn.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.learn.bean.AnalyseBean;

import rx.Observable;

public interface AnalyseContract {
    interface View extends BaseView{
        /**
         * Gets the full BaseBeanResult wrapper rather than the bare AnalyseBean.
         */
        void showDetail(BaseBeanResult<AnalyseBean> result);
    }

    interface Model extends BaseModel{
        /**
         * Same parameter and return type as HomeService.getAnalyseDetail.
         */
        Observable<BaseBeanResult<AnalyseBean>>getAnalyseDetail(String medicalNoteId);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getAnalyseDetail(String medicalNoteId);
    }
}
