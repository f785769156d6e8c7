/*
 * Turns a prescription text into KaiFangBean entries via TrainService, passing the server's
 * BaseBeanResult through unchanged and composing the io_main transformer before handing the
 * observable to the caller.
 */
package com.renneza.cmai.train.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.train.apiservice.TrainService;
import com.renneza.cmai.train.bean.KaiFangBean;
import com.renneza.cmai.train.contract.KaiFangContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches KaiFangBean lists for one prescription text through the shared Api Retrofit instance.
 */
public class KaiFangModel implements KaiFangContract.Model {
    @Override
    public Observable<BaseBeanResult<List<KaiFangBean>>> turnKaiFang(String prescription) {
        // The request is issued only once the returned observable is subscribed to.
        return Api.getInstance().retrofit.create(TrainService.class)
                .turnKaiFang(prescription)
                .map(new Func1<BaseBeanResult<List<KaiFangBean>>, BaseBeanResult<List<KaiFangBean>>>() {
                    @Override
                    public BaseBeanResult<List<KaiFangBean>> call(BaseBeanResult<List<KaiFangBean>> listBaseBeanResult) {
                        // Identity map; it adds no error or status handling of its own.
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
