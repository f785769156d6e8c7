/*
 * Loads one training result, identified by id, as a BaseBeanResult of TrainResultBean and returns
 * it unchanged through the io_main transformer for the presenter to subscribe to.
 */
package com.renneza.cmai.train.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.train.apiservice.TrainService;
import com.renneza.cmai.train.bean.TrainResultBean;
import com.renneza.cmai.train.contract.ResultDetailContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 训练结果详情  model
 */

public class ResultDetailModel implements ResultDetailContract.Model {
    @Override
    public Observable<BaseBeanResult<TrainResultBean>> getResultDetail(String id) {
        // The id string goes to getResultDetail as given; nothing here validates or trims it.
        return Api.getInstance().retrofit.create(TrainService.class)
                .getResultDetail(id)
                .map(new Func1<BaseBeanResult<TrainResultBean>, BaseBeanResult<TrainResultBean>>() {
                    @Override
                    public BaseBeanResult<TrainResultBean> call(BaseBeanResult<TrainResultBean> trainResultBeanBaseBeanResult) {
                        // Passes the wrapper through exactly as received.
                        return trainResultBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
