package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.TrainStatisticsBean;

import rx.Observable;

/**
 * Contract for the training statistics. The Presenter's getStatistics pairs with the Model's
 * getStaisticsBean, and both take a year string.
 */
public interface TrainContract {
    interface Model extends BaseModel {
        Observable<BaseBeanResult<TrainStatisticsBean>> getStaisticsBean(String year);
    }

    interface View extends BaseView {
        void showStatisticsResult(BaseBeanResult<TrainStatisticsBean> baseBeanResult);
    }

    abstract class Presenter extends BasePresenter<TrainContract.View, TrainContract.Model> {
        public abstract void getStatistics(String year);
    }
}
