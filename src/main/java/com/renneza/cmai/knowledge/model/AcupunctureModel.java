/*
 * Fetches one page of acupuncture entries for AcupunctureContract.Model. The KnowledgeBody passes
 * unchanged to KnowledgeService. An identity map returns each response as it came, and
 * RxSchedulers.io_main() is applied before the Observable is returned.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.AcupunctureContract;

import rx.Observable;
import rx.functions.Func1;

public class AcupunctureModel implements AcupunctureContract.Model {
    @Override
    public Observable<BaseBeanResult<AcupunctureBean>> getAcupunctureList(KnowledgeBody body) {
        // A new service object is created from Api's retrofit field on each call; the model keeps
        // no state.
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
