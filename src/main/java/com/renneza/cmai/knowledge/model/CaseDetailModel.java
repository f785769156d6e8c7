/*
 * Supplies the calls of CaseDetailContract.Model: detail lookup, star and share. Each creates a
 * KnowledgeService from Api's retrofit field, maps the response to itself and applies
 * RxSchedulers.io_main(). The three calls share no state and can be made in any order.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.CaseDetailBean;
import com.renneza.cmai.knowledge.contract.CaseDetailContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Network model for case detail. getCaseDetail needs both title and diseaseName and returns a list.
 */
public class CaseDetailModel implements CaseDetailContract.Model {
    @Override
    public Observable<BaseBeanResult<List<CaseDetailBean>>> getCaseDetail(String title, String diseaseName) {
        // Both strings are passed in the same order as the parameters. The data is a List, so an
        // empty list and a null data field are distinct cases for callers.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getCaseDetail(title, diseaseName)
                .map(new Func1<BaseBeanResult<List<CaseDetailBean>>, BaseBeanResult<List<CaseDetailBean>>>() {
                    @Override
                    public BaseBeanResult<List<CaseDetailBean>> call(BaseBeanResult<List<CaseDetailBean>> listBaseBeanResult) {
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult> yaStar(String id) {
        // Only the id is sent, and the raw BaseBeanResult has no typed data.
        return Api.getInstance().retrofit.create(KnowledgeService.class).yaStar(id)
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
        // Takes no arguments, and its data is a Boolean.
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
