/*
 * Loads the case list for a KnowledgeBody query and forwards the response to the view. The
 * subscription goes into mRxManage, and errors reach the view as a message string.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.CaseBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.CaseContract;

public class CasePresenter extends CaseContract.Presenter {
    @Override
    public void getCaseList(KnowledgeBody body) {
        // The body is passed through without checks, and the CaseBean result goes to showCaseList
        // as received.
        mRxManage.add(mModel.getCaseList(body)
                .subscribe(new RxSubscriber<BaseBeanResult<CaseBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<CaseBean> caseBeanBaseBeanResult) {
                        mView.showCaseList(caseBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
