/*
 * Fetches a list of cases for a KnowledgeBody search through KnowledgeService. The result passes
 * through an identity map and then through RxSchedulers.io_main() before the caller subscribes.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.CaseBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchCaseContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchCaseModel implements SearchCaseContract.Model {

    @Override
    public Observable<BaseBeanResult<CaseBean>> getCaseList(KnowledgeBody body) {
        // The CaseBean result is passed on whole, and any error from the call goes down the
        // Observable to the subscriber unchanged.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getCaseList(body)
                .map(new Func1<BaseBeanResult<CaseBean>, BaseBeanResult<CaseBean>>() {
                    @Override
                    public BaseBeanResult<CaseBean> call(BaseBeanResult<CaseBean> caseBeanBaseBeanResult) {
                        return caseBeanBaseBeanResult;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
