/*
 * Requests the analysis of one training record, keyed by historyId, from TrainService's
 * getBzfxResult and returns the BaseBeanResult unchanged, with the io_main transformer applied for
 * the presenter.
 */
package com.renneza.cmai.train.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.train.apiservice.TrainService;
import com.renneza.cmai.train.bean.TrainAnalyseBean;
import com.renneza.cmai.train.contract.TrainAnalyseContract;

import rx.Observable;
import rx.functions.Func1;

public class TrainAnalyseModel implements TrainAnalyseContract.Model {
    @Override
    public Observable<BaseBeanResult<TrainAnalyseBean>> getBzfxResult(String historyId) {
        // TrainAnalysePresenter passes its id argument in as historyId; a fresh service proxy is
        // created on each call.
        return Api.getInstance().retrofit.create(TrainService.class)
                .getBzfxResult(historyId)
                .map(new Func1<BaseBeanResult<TrainAnalyseBean>, BaseBeanResult<TrainAnalyseBean>>() {
                    @Override
                    public BaseBeanResult<TrainAnalyseBean> call(BaseBeanResult<TrainAnalyseBean> trainAnalyseBeanBaseBeanResult) {
                        // Returns the result untouched.
                        return trainAnalyseBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
