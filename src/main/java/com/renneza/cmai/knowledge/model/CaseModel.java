/*
 * Fetches one page of cases for CaseContract.Model. The KnowledgeBody passes unchanged to
 * KnowledgeService, the identity map returns each response as it came, and RxSchedulers.io_main()
 * is applied before the Observable is returned.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.CaseBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.CaseContract;

import rx.Observable;
import rx.functions.Func1;

public class CaseModel implements CaseContract.Model {
    @Override
    public Observable<BaseBeanResult<CaseBean>> getCaseList(KnowledgeBody body) {
        return Api.getInstance().retrofit.create(KnowledgeService.class).getCaseList(body)
                .map(new Func1<BaseBeanResult<CaseBean>, BaseBeanResult<CaseBean>>() {
                    @Override
                    public BaseBeanResult<CaseBean> call(BaseBeanResult<CaseBean> caseBeanBaseBeanResult) {
                        return caseBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
