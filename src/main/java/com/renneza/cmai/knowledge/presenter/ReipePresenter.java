/*
 * Requests a recipe list for the criteria held in a KnowledgeBody and forwards the whole
 * BaseBeanResult wrapper to showReipeList without inspecting it. Errors arrive as a message string
 * for showErrorTip, and the subscription is added to mRxManage.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.ReipeContract;

/**
 * 内容：食疗列表
 *
 */
public class ReipePresenter extends ReipeContract.Presenter {
    @Override
    public void getReipeList(KnowledgeBody knowledgeBody) {
        // The false second argument matches the other list presenters shown here.
        mRxManage.add(mModel.getReipeList(knowledgeBody).subscribe(new RxSubscriber<BaseBeanResult<ReipeBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<ReipeBean> baseStatusBean) {

                mView.showReipeList(baseStatusBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
