/*
 * Loads a recipe detail by name, sends a star request by id through fjStar, and runs a share
 * request. Each one subscribes to an observable from the inherited mModel and forwards the result
 * unchanged to the inherited mView. All three subscriptions go into mRxManage, and every failure
 * reaches the view only as a message string via showErrorTip. No state is kept between calls, and
 * the presenter sets no order on them.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.ReipeDetailBean;
import com.renneza.cmai.knowledge.contract.ReipeDetailContract;

import java.util.List;

/**
 * 内容：食疗详情
 *
 */
public class ReipeDetailPresenter extends ReipeDetailContract.Presenter {
    @Override
    public void getReipeDetail(String name) {
        mRxManage.add(mModel.getReipeDetail(name).subscribe(new RxSubscriber<BaseBeanResult<List<ReipeDetailBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<ReipeDetailBean>> baseResult) {

                mView.showReipeDetail(baseResult);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void fjStar(String id) {
        // This is the only call here whose subscriber gets true as its second argument, and the
        // raw BaseBeanResult carries no typed payload.
        mRxManage.add(mModel.fjStar(id).subscribe(new RxSubscriber<BaseBeanResult>(mContext, true) {
            @Override
            protected void _onNext(BaseBeanResult baseBeanResult) {
                mView.showStarResult(baseBeanResult);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void share() {
        // share() is called without an id, and its Boolean wrapper is passed on to the view
        // unread.
        mRxManage.add(mModel.share().subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> baseBeanResult) {
                mView.showShareResult(baseBeanResult);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }


}
