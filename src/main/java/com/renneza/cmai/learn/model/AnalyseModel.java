/*
 * Fetches the analysis detail for one medical note id through HomeService. It returns an
 * Observable with the io_main transformer applied, for AnalysePresenter to subscribe to. The id is
 * sent as given; the BaseBeanResult status is left for the subscriber to check.
 */
package com.renneza.cmai.learn.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.learn.apiservice.HomeService;
import com.renneza.cmai.learn.bean.AnalyseBean;
import com.renneza.cmai.learn.contract.AnalyseContract;

import rx.Observable;
import rx.functions.Func1;

public class AnalyseModel implements AnalyseContract.Model {
    @Override
    public Observable<BaseBeanResult<AnalyseBean>> getAnalyseDetail(String medicalNoteId) {
        return Api.getInstance()
                .retrofit
                .create(HomeService.class)
                .getAnalyseDetail(medicalNoteId)
                .map(new Func1<BaseBeanResult<AnalyseBean>, BaseBeanResult<AnalyseBean>>() {
                    @Override
                    public BaseBeanResult<AnalyseBean> call(BaseBeanResult<AnalyseBean> httpResult) {
                        // Returns its input, so this map changes neither value nor type.
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<AnalyseBean>>io_main());
    }
}
