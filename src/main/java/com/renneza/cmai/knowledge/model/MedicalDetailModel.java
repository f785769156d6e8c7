/*
 * Supplies the three calls of MedicalDetailContract.Model: detail list, star and share. Each one
 * creates a KnowledgeService from Api's retrofit field, maps the response to itself and applies
 * RxSchedulers.io_main(). No state is shared, so the calls may be made in any order.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.MedicalDetailBean;
import com.renneza.cmai.knowledge.contract.MedicalDetailContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MedicalDetailModel implements MedicalDetailContract.Model {
    @Override
    public Observable<BaseBeanResult<List<MedicalDetailBean>>> getMedicalDetail(String name) {
        // The contract method delegates to the service's getMedicalDeatilList with the same name
        // string. The data is a List of MedicalDetailBean, which can be empty or null.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getMedicalDeatilList(name)
                .map(new Func1<BaseBeanResult<List<MedicalDetailBean>>, BaseBeanResult<List<MedicalDetailBean>>>() {
                    @Override
                    public BaseBeanResult<List<MedicalDetailBean>> call(BaseBeanResult<List<MedicalDetailBean>> listBaseBeanResult) {
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult> ycStar(String id) {
        // Sends only the id and returns the raw BaseBeanResult, whose data is untyped.
        return Api.getInstance().retrofit.create(KnowledgeService.class).ycStar(id)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(BaseBeanResult baseBeanResult) {
                        return baseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<Boolean>> share() {
        // Takes no input, and its data is a Boolean.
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
