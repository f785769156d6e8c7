/*
 * Supplies the network calls of AcupunctureDetailContract.Model, all built the same way. A
 * KnowledgeService is created from Api's retrofit field, and the service method's Observable goes
 * through a map that returns each response unchanged. RxSchedulers.io_main() is then applied
 * before the Observable is returned. The calls share no state, so callers may use them in any
 * order.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.AcupunctureDetailBean;
import com.renneza.cmai.knowledge.contract.AcupunctureDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class AcupunctureDetailModel implements AcupunctureDetailContract.Model {
    @Override
    public Observable<BaseBeanResult<AcupunctureDetailBean>> getAcupunctureDetail(String xuewei) {
        // The xuewei string is passed straight to the service as its only argument; the result's
        // data is an AcupunctureDetailBean.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getAcupunctureDetail(xuewei)
                .map(new Func1<BaseBeanResult<AcupunctureDetailBean>, BaseBeanResult<AcupunctureDetailBean>>() {
                    @Override
                    public BaseBeanResult<AcupunctureDetailBean> call(BaseBeanResult<AcupunctureDetailBean> acupunctureDetailBeanBaseBeanResult) {
                        return acupunctureDetailBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult> zjStar(String id) {
        // Sends only the id. The raw BaseBeanResult carries no typed data, so callers can read
        // just the envelope.
        return Api.getInstance().retrofit.create(KnowledgeService.class).zjStar(id)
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
        // Takes no arguments, and the result's data is a Boolean.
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
