package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.TrainHistoryBean;
import com.renneza.cmai.train.bean.TrainStatisticsBean;

import rx.Observable;

/**
 * History contract. It adds paged history, where page and pageSize are passed through unchanged,
 * and it also repeats the statistics call from TrainContract.
 */
public interface TrainHistoryContract {
    interface Model extends BaseModel {
        /**
         * The year here works the same way as in getStaisticsBean.
         */
        Observable<BaseBeanResult<TrainHistoryBean>> getTrainHistory(int page, int pageSize, String year);
        Observable<BaseBeanResult<TrainStatisticsBean>> getStaisticsBean(String year);
    }

    interface View extends BaseView {
        void showTrainHistory(BaseBeanResult<TrainHistoryBean> baseBeanResult);
        void showStatisticsResult(BaseBeanResult<TrainStatisticsBean> baseBeanResult);
    }

    abstract class Presenter extends BasePresenter<TrainHistoryContract.View, TrainHistoryContract.Model> {
        public abstract void getTrainHistory(int page, int pageSize, String year);
        public abstract void getStatistics(String year);
    }
}
