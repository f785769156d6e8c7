/*
 * Requests the acupuncture point list for a KnowledgeBody search and returns it as an Observable
 * for a search presenter. The service call comes first, then a map that returns its input.
 * RxSchedulers.io_main() is composed last, so it covers both steps.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchAcupunctureContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchAcupunctureModel implements SearchAcupunctureContract.Model {
    @Override
    public Observable<BaseBeanResult<AcupunctureBean>> getAcupunctureList(KnowledgeBody body) {
        // Each call asks the shared Retrofit object for a new KnowledgeService implementation; no
        // service instance is kept in a field.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getAcupunctureList(body)
                .map(new Func1<BaseBeanResult<AcupunctureBean>, BaseBeanResult<AcupunctureBean>>() {
                    @Override
                    public BaseBeanResult<AcupunctureBean> call(BaseBeanResult<AcupunctureBean> acupunctureBeanBaseBeanResult) {
                        return acupunctureBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
