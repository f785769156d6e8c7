/*
 * Runs an acupuncture search for the criteria in a KnowledgeBody. The model's observable is
 * subscribed, the subscription is added to mRxManage, and the AcupunctureBean result is forwarded
 * unchanged to showAcupunctureList. Any failure is reduced to a message for showErrorTip.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchAcupunctureContract;

/**
 * 内容：搜索针灸列表
 *
 */
public class SearchAcupuncturePresenter extends SearchAcupunctureContract.Presenter {
    @Override
    public void getAcupunctureList(KnowledgeBody knowledgeBody) {
        mRxManage.add(mModel.getAcupunctureList(knowledgeBody).subscribe(new RxSubscriber<BaseBeanResult<AcupunctureBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<AcupunctureBean> baseResult) {

                // No paging or empty-result check happens here.
                mView.showAcupunctureList(baseResult);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
