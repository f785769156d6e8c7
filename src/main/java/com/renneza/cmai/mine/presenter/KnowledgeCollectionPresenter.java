/*
 * Requests collection counts from the model and hands the List of CollectNumBean to showNumResult,
 * sending failures to showErrorTip. MinePresenter makes the same getCollectNum call with the same
 * callback names.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.CollectNumBean;
import com.renneza.cmai.mine.contract.KnowledgeCollectContract;

import java.util.List;

/**
 * <p>描述：知识收藏数量列表</p>
 */
public class KnowledgeCollectionPresenter extends KnowledgeCollectContract.Presenter {
    @Override
    public void getCollectNum() {
        // The list is passed whole, and nothing here sums, sorts or filters the counts.
        mRxManage.add(mModel.getCollectNum().subscribe(new RxSubscriber<BaseBeanResult<List<CollectNumBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<CollectNumBean>> result) {
                mView.showNumResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
