/*
 * Builds the two network calls for a case detail screen: starring a case by id, and fetching its
 * MedicalBean detail. Both create a HomeService from the Retrofit held by Api.getInstance(). Both
 * map the response to itself and apply RxSchedulers' io_main transformer. No request is sent until
 * a presenter subscribes to the returned Observable.
 */
package com.renneza.cmai.learn.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.learn.apiservice.HomeService;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;
import com.renneza.cmai.learn.contract.AnLiDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class AnLiDetailModel implements AnLiDetailContract.Model {
    @Override
    public Observable<BaseBeanResult<Boolean>> star(String id) {
        // A new HomeService proxy is created on every call, and the id goes to star unchanged.
        return Api.getInstance()
                .retrofit
                .create(HomeService.class)
                .star(id)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> httpResult) {
                        // Identity mapping: the BaseBeanResult, with its status, reaches the
                        // subscriber exactly as received.
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<Boolean>>io_main());
    }

    @Override
    public Observable<BaseBeanResult<FangZhengDetailBean.MedicalBean>> getAnLiDetail(String id) {
        // Same chain as star, with the id sent to getAnLiDetail. The payload is the MedicalBean
        // nested in FangZhengDetailBean.
        return Api.getInstance()
                .retrofit
                .create(HomeService.class)
                .getAnLiDetail(id)
                .map(new Func1<BaseBeanResult<FangZhengDetailBean.MedicalBean>, BaseBeanResult<FangZhengDetailBean.MedicalBean>>() {
                    @Override
                    public BaseBeanResult<FangZhengDetailBean.MedicalBean> call(BaseBeanResult<FangZhengDetailBean.MedicalBean> httpResult) {
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<FangZhengDetailBean.MedicalBean>>io_main());
    }
}
