package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.CollectLearnBean;
import com.renneza.cmai.mine.contract.LearnCollectionContract;

import java.util.List;

/**
 * <p>描述：学习收藏</p>
 */
public class LearnCollectionPresenter extends LearnCollectionContract.Presenter {
    /**
     * keyWord is passed through unchanged; unlike the paged collect lists, this call takes no page or
     * pageSize, so one request yields one list.
     */
    @Override
    public void getCollectLearnList(String keyWord) {
        mRxManage.add(mModel.getCollectLearnList(keyWord).subscribe(new RxSubscriber<BaseBeanResult<List<CollectLearnBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<CollectLearnBean>> result) {
                mView.showCollectResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
