/*
 * Connects the case detail view to AnLiDetailModel for two actions, starring a case and loading
 * its detail. Each call subscribes to the model's Observable and registers the subscription with
 * mRxManage. Results go to the matching view callback and errors go to showErrorTip as text.
 * mModel, mView, mContext and mRxManage come from the contract's Presenter base and must be set
 * before either method runs.
 */
package com.renneza.cmai.learn.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;
import com.renneza.cmai.learn.contract.AnLiDetailContract;

public class AnLiDetailPresenter extends AnLiDetailContract.Presenter {


    @Override
    public void star(String id) {
        // Subscribing here is what sends the request; add keeps the subscription with the
        // presenter's other subscriptions.
        mRxManage.add(mModel.star(id).subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> result) {
                // The whole BaseBeanResult goes to the view, which must read its status itself.
                mView.showStarResult(result);
            }

            @Override
            protected void _onError(String message) {
                // Both actions share this error path, so the view cannot tell a failed star from a
                // failed load.
                mView.showErrorTip(message);
            }
        }));

    }

    @Override
    public void getAnLiDetail(String id) {
        // Same pattern as star: the detail result goes to showDetailResult.
        mRxManage.add(mModel.getAnLiDetail(id).subscribe(new RxSubscriber<BaseBeanResult<FangZhengDetailBean.MedicalBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<FangZhengDetailBean.MedicalBean> result) {
                mView.showDetailResult(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
