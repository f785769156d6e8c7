/*
 * Searches recipes with the criteria in a KnowledgeBody. The model's observable is subscribed, the
 * subscription is added to mRxManage, and the ReipeBean result goes unchanged to showReipeList.
 * Any failure reaches the view only as a message string via showErrorTip.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchReipeContract;

/**
 * 内容：搜索食疗
 *
 */
public class SearchReipePresenter extends SearchReipeContract.Presenter {
    @Override
    public void getReipeList(KnowledgeBody knowledgeBody) {
        mRxManage.add(mModel.getReipeList(knowledgeBody)
                .subscribe(new RxSubscriber<BaseBeanResult<ReipeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<ReipeBean> baseResult) {

                        // No filtering or empty-result handling happens before the view sees it.
                        mView.showReipeList(baseResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
