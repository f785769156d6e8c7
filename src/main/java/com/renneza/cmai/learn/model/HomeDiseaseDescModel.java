/*
 * Model for the disease description screen. It turns a disease name into one HomeService request
 * and gives the presenter an Observable. The request runs only once that Observable is subscribed.
 * A fresh HomeService is made on every call from the Retrofit held by Api.getInstance().
 */
package com.renneza.cmai.learn.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.learn.apiservice.HomeService;
import com.renneza.cmai.learn.bean.DiseaseDescBean;
import com.renneza.cmai.learn.contract.HomeDiseaseDescContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches the study description for one disease name. The result passes through unchanged, so its status is
 * left to the subscriber.
 */
public class HomeDiseaseDescModel implements HomeDiseaseDescContract.Model {
    @Override
    public Observable<BaseBeanResult<DiseaseDescBean>> getStudyDesc(String diseaseName) {
        // diseaseName goes to getStudyDesc as given; nothing here trims it or checks for empty, so
        // an empty name is still sent.
        return Api.getInstance()
                .retrofit
                .create(HomeService.class)
                .getStudyDesc(diseaseName)
                .map(new Func1<BaseBeanResult<DiseaseDescBean>, BaseBeanResult<DiseaseDescBean>>() {
                    @Override
                    public BaseBeanResult<DiseaseDescBean> call(BaseBeanResult<DiseaseDescBean> httpResult) {
                        // Same object in and out; a null data field inside the result is not
                        // filtered here.
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<DiseaseDescBean>>io_main());

    }
}
