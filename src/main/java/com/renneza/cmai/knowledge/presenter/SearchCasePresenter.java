/*
 * Runs a case search with the criteria in a KnowledgeBody. The CaseBean result goes unchanged to
 * showCaseList and a failure goes as a message string to showErrorTip, with the subscription kept
 * in mRxManage.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.CaseBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchCaseContract;

public class SearchCasePresenter extends SearchCaseContract.Presenter {
    @Override
    public void getCaseList(KnowledgeBody knowledgeBody) {
        mRxManage.add(mModel.getCaseList(knowledgeBody).subscribe(new RxSubscriber<BaseBeanResult<CaseBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<CaseBean> baseResult) {

                // Any check for an empty result is left to the view.
                mView.showCaseList(baseResult);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
