/*
 * Supplies the two calls of DieaseContract.Model. Each one creates a KnowledgeService from Api's
 * retrofit field, passes the response through an identity map and applies RxSchedulers.io_main().
 * No state is held between calls.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.DieaseDetail;
import com.renneza.cmai.knowledge.contract.DieaseContract;

import rx.Observable;
import rx.functions.Func1;

public class DieaseModel implements DieaseContract.Model {
    @Override
    public Observable<BaseBeanResult<DieaseDetail>> getDiseaseDetail(String diseaseName) {
        // The disease name is the only request input, and the data is a DieaseDetail.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getDiseaseDetail(diseaseName)
                .map(new Func1<BaseBeanResult<DieaseDetail>, BaseBeanResult<DieaseDetail>>() {
                    @Override
                    public BaseBeanResult<DieaseDetail> call(BaseBeanResult<DieaseDetail> dieaseDetailBaseBeanResult) {
                        return dieaseDetailBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<Boolean>> share() {
        // Takes no arguments; the data is a Boolean.
        return Api.getInstance().retrofit.create(KnowledgeService.class).share()
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> booleanBaseBeanResult) {
                        return booleanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
