/*
 * Declares a fetch of one TrainResultBean by id. The Presenter's getResultDetail takes the id, and
 * the Model's same-named method returns the bean wrapped in BaseBeanResult as an RxJava
 * Observable. showResultDetail delivers that wrapper to the View.
 */
package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.TrainResultBean;

import rx.Observable;

public interface ResultDetailContract {
    interface Model extends BaseModel {
        Observable<BaseBeanResult<TrainResultBean>> getResultDetail(String id);
    }

    interface View extends BaseView {
        void showResultDetail(BaseBeanResult<TrainResultBean> baseBeanResult);
    }

    abstract class Presenter extends BasePresenter<ResultDetailContract.View, ResultDetailContract.Model> {
        public abstract void getResultDetail(String id);
    }
}
