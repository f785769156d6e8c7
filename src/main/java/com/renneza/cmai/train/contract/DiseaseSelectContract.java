/*
 * Declares the three roles of a disease lookup by keyword. The Presenter's getDiseaseList is the
 * entry point, the Model returns the result as an RxJava Observable, and the View receives it in
 * showListResult.
 */
package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.DiseaseBean;

import java.util.List;

import rx.Observable;

public interface DiseaseSelectContract {
    interface Model extends BaseModel {
        /**
         * The Presenter's getDiseaseList takes the same keyword string as this method.
         */
        Observable<BaseBeanResult<List<DiseaseBean>>> getDiseaseList(String keyword);
    }

    interface View extends BaseView {
        /**
         * The full BaseBeanResult wrapper is passed in, not the bare list, so the implementer
         * unwraps it itself.
         */
        void showListResult(BaseBeanResult<List<DiseaseBean>> baseBeanResult);
    }

    abstract class Presenter extends BasePresenter<DiseaseSelectContract.View, DiseaseSelectContract.Model> {
        public abstract void getDiseaseList(String keyword);
    }
}
