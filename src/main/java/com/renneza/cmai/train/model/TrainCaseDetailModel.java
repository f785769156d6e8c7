/*
 * Provides the two requests of the training case screen: fetching a TrainCaseBean and submitting a
 * TrainResultBody, whose reply carries an Integer. Both chains create a TrainService proxy, map
 * the result to itself and compose the io_main transformer, so presenters receive the server's
 * BaseBeanResult as-is.
 */
package com.renneza.cmai.train.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.train.apiservice.TrainService;
import com.renneza.cmai.train.bean.TrainCaseBean;
import com.renneza.cmai.train.body.TrainResultBody;
import com.renneza.cmai.train.contract.TrainCaseDetailContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 获取训练 首页 训练病历  model
 */
public class TrainCaseDetailModel implements TrainCaseDetailContract.Model {
    @Override
    public Observable<BaseBeanResult<TrainCaseBean>> getTrainCase() {
        // Takes no argument, so which case comes back is decided by the server alone.
        return Api.getInstance().retrofit.create(TrainService.class)
                .getTrainCase()
                .map(new Func1<BaseBeanResult<TrainCaseBean>, BaseBeanResult<TrainCaseBean>>() {
                    @Override
                    public BaseBeanResult<TrainCaseBean> call(BaseBeanResult<TrainCaseBean> trainCaseBeanBaseBeanResult) {
                        return trainCaseBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<Integer>> submitTrain(TrainResultBody trainResultBody) {
        // The body object is passed to the service as given; the Integer in the reply is
        // forwarded, not read here.
        return Api.getInstance().retrofit.create(TrainService.class)
                .submitTrain( trainResultBody)
                .map(new Func1<BaseBeanResult<Integer>, BaseBeanResult<Integer>>() {
                    @Override
                    public BaseBeanResult<Integer> call(BaseBeanResult<Integer> submitResult) {
                        return submitResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
