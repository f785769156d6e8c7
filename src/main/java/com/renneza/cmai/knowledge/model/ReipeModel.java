/*
 * Fetches a page of recipes for a KnowledgeBody query through KnowledgeService. It follows the
 * same chain as the other knowledge models: create the Retrofit service, apply a pass-through map,
 * then apply RxSchedulers.io_main().
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.ReipeContract;

import rx.Observable;
import rx.functions.Func1;

public class ReipeModel implements ReipeContract.Model {
    @Override
    public Observable<BaseBeanResult<ReipeBean>> getReipeList(KnowledgeBody body) {
        // The body goes to the service as given, and the map returns its argument, so the
        // ReipeBean result reaches the presenter untouched.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getReipeList(body)
                .map(new Func1<BaseBeanResult<ReipeBean>, BaseBeanResult<ReipeBean>>() {
                    @Override
                    public BaseBeanResult<ReipeBean> call(BaseBeanResult<ReipeBean> reipeBeanBaseBeanResult) {
                        return reipeBeanBaseBeanResult;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
