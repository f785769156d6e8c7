/*
 * Pairs two calls for a training case. getTrainCase takes no argument and yields a TrainCaseBean
 * for showTrainCase. submitTrain sends a filled TrainResultBody and yields an Integer for
 * showSubmitResult. Each Presenter method has a Model method of the same name that returns an
 * RxJava Observable of a BaseBeanResult.
 */
package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.TrainCaseBean;
import com.renneza.cmai.train.body.TrainResultBody;

import rx.Observable;

public interface TrainCaseDetailContract {
    interface Model extends BaseModel {
        Observable<BaseBeanResult<TrainCaseBean>> getTrainCase();
        Observable<BaseBeanResult<Integer>> submitTrain(TrainResultBody body);
    }

    interface View extends BaseView {
        void showTrainCase(BaseBeanResult<TrainCaseBean> baseBeanResult);
        void showSubmitResult(BaseBeanResult<Integer> baseBeanResult);
    }

    abstract class Presenter extends BasePresenter<TrainCaseDetailContract.View, TrainCaseDetailContract.Model> {
        public abstract void getTrainCase();
        public abstract void submitTrain(TrainResultBody body);
    }
}
