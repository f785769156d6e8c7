/*
 * Loads one page of score details. getScoreDetail passes page and pageSize to the model and hands
 * the ScoreDetailBean result to showScoreDetail, or an error message to showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.ScoreDetailBean;
import com.renneza.cmai.mine.contract.ScoreDetailContract;

/**
 * <p>描述：积分明细</p>
 */
public class ScoreDetailPresenter extends ScoreDetailContract.Presenter {
    @Override
    public void getScoreDetail(int page, int pageSize) {
        // page and pageSize are not range-checked here, so a value such as 0 reaches the model
        // unchanged.
        mRxManage.add(mModel.getScoreDetail(page, pageSize).subscribe(new RxSubscriber<BaseBeanResult<ScoreDetailBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<ScoreDetailBean> result) {
                mView.showScoreDetail(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
