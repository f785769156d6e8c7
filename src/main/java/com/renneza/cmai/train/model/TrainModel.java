/*
 * Fetches the home page's training statistics for a year as a BaseBeanResult of
 * TrainStatisticsBean, returned through an identity map and the io_main transformer.
 */
package com.renneza.cmai.train.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.train.apiservice.TrainService;
import com.renneza.cmai.train.bean.TrainStatisticsBean;
import com.renneza.cmai.train.contract.TrainContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 首页的数据获取
 */
public class TrainModel implements TrainContract.Model {
    /**
     * Same request and chain as TrainHistoryModel.getStaisticsBean; year is forwarded unchanged.
     */
    @Override
    public Observable<BaseBeanResult<TrainStatisticsBean>> getStaisticsBean(String year) {
        // A new TrainService proxy is created from Api's shared Retrofit on each call; the request
        // waits for a subscriber.
        return Api.getInstance().retrofit.create(TrainService.class)
                .getStatistics(year)
                .map(new Func1<BaseBeanResult<TrainStatisticsBean>, BaseBeanResult<TrainStatisticsBean>>() {
                    @Override
                    public BaseBeanResult<TrainStatisticsBean> call(BaseBeanResult<TrainStatisticsBean> trainStatisticsBeanBaseBeanResult) {
                        // No transformation: the server's result is emitted as received.
                        return trainStatisticsBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
