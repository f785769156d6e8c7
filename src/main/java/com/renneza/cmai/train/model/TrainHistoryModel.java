/*
 * Serves the training history screen with two TrainService requests: yearly statistics via
 * getStatistics and one page of history records via getTrainHistory. Each builds a service proxy
 * from the shared Api Retrofit, maps the BaseBeanResult to itself and composes the io_main
 * transformer, so subscribers get the server response unchanged.
 */
package com.renneza.cmai.train.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.train.apiservice.TrainService;
import com.renneza.cmai.train.bean.TrainHistoryBean;
import com.renneza.cmai.train.bean.TrainStatisticsBean;
import com.renneza.cmai.train.contract.TrainHistoryContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 训练的统计结果  和 训练的历史记录
 */

public class TrainHistoryModel implements TrainHistoryContract.Model {
    /**
     * Issues the same getStatistics request, with the same chain, as TrainModel.getStaisticsBean,
     * keyed by year.
     */
    @Override
    public Observable<BaseBeanResult<TrainStatisticsBean>> getStaisticsBean(String year) {
        // The year string is forwarded without parsing, so its format is whatever the server
        // accepts.
        return Api.getInstance().retrofit.create(TrainService.class)
                .getStatistics(year)
                .map(new Func1<BaseBeanResult<TrainStatisticsBean>, BaseBeanResult<TrainStatisticsBean>>() {
                    @Override
                    public BaseBeanResult<TrainStatisticsBean> call(BaseBeanResult<TrainStatisticsBean> trainStatisticsBeanBaseBeanResult) {
                        return trainStatisticsBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<TrainHistoryBean>> getTrainHistory(int page, int pageSize, String year) {
        // The page number, page size and year go straight to the service; no bounds are enforced
        // here, so zero or negative values reach the server as-is.
        return Api.getInstance().retrofit.create(TrainService.class)
                .getTrainHistory(page, pageSize, year)
                .map(new Func1<BaseBeanResult<TrainHistoryBean>, BaseBeanResult<TrainHistoryBean>>() {
                    @Override
                    public BaseBeanResult<TrainHistoryBean> call(BaseBeanResult<TrainHistoryBean> trainHistoryBeanBaseBeanResult) {
                        return trainHistoryBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
