/*
 * Declares a fetch of one TrainAnalyseBean by id. The Presenter's getBzfxResult takes the id, and
 * the Model's same-named method returns the bean wrapped in BaseBeanResult as an RxJava
 * Observable. showBzfxResult delivers that wrapper to the View.
 */
package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.TrainAnalyseBean;

import rx.Observable;

public interface TrainAnalyseContract {
    interface Model extends BaseModel {
        Observable<BaseBeanResult<TrainAnalyseBean>> getBzfxResult(String id);
    }

    interface View extends BaseView {
        void showBzfxResult(BaseBeanResult<TrainAnalyseBean> baseBeanResult);
    }

    abstract class Presenter extends BasePresenter<TrainAnalyseContract.View, TrainAnalyseContract.Model> {
        public abstract void getBzfxResult(String id);
    }
}
