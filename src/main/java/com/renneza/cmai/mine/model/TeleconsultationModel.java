/*
 * Fetches the teleconsultation list from MineService.getTeleconsultationList and returns it as
 * BaseBeanResult<List<TeleconsultationBean>>, unchanged, after applying the RxSchedulers.io_main
 * transformer.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.bean.TeleconsultationBean;
import com.renneza.cmai.mine.contract.TeleconsultationContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TeleconsultationModel implements TeleconsultationContract.Model {
    @Override
    public Observable<BaseBeanResult<List<TeleconsultationBean>>> getTeleconsultationList() {
        // The request takes no arguments, so there is no paging here; the list is neither sorted,
        // filtered nor checked for being empty before reaching the caller.
        return Api.getInstance().retrofit.create(MineService.class)
                .getTeleconsultationList()
                .map(new Func1<BaseBeanResult<List<TeleconsultationBean>>, BaseBeanResult<List<TeleconsultationBean>>>() {
                    @Override
                    public BaseBeanResult<List<TeleconsultationBean>> call(BaseBeanResult<List<TeleconsultationBean>> listBaseBeanResult) {
                        // Identity mapping: the parsed result is returned as is.
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<List<TeleconsultationBean>>>io_main());
    }
}
