/*
 * Builds the observable that fetches the disease list matching a search text from TrainService.
 * The caller receives the server's BaseBeanResult untouched, with the shared io_main transformer
 * applied.
 */
package com.renneza.cmai.train.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.train.apiservice.TrainService;
import com.renneza.cmai.train.bean.DiseaseBean;
import com.renneza.cmai.train.contract.DiseaseSelectContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 功能检索 Model
 */
public class DiseaseSelectModel implements DiseaseSelectContract.Model {

    @Override
    public Observable<BaseBeanResult<List<DiseaseBean>>> getDiseaseList(String text) {
        // A TrainService implementation is created from the shared Retrofit on every call, and no
        // request is sent until a subscriber attaches.
        return Api.getInstance().retrofit.create(TrainService.class)
                .getDiseaseList(text)
                .map(new Func1<BaseBeanResult<List<DiseaseBean>>, BaseBeanResult<List<DiseaseBean>>>() {
                    @Override
                    public BaseBeanResult<List<DiseaseBean>> call(BaseBeanResult<List<DiseaseBean>> listBaseBeanResult) {
                        // Identity mapping: the result is returned as received, so no status check
                        // happens in the model.
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
