/*
 * Offers two independent requests. getSignDetail fetches a SignBean for display, and signIn sends
 * the sign-in and receives an Integer result. Each success has its own view callback. Both
 * failures share showErrorTip, so the error alone does not tell the view which call failed.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.SignBean;
import com.renneza.cmai.mine.contract.SignContract;

/**
 * <p>描述：签到详情与签到</p>
 */
public class SignPresenter extends SignContract.Presenter {
    @Override
    public void getSignDetail() {
        mRxManage.add(mModel.getSignDetail().subscribe(new RxSubscriber<BaseBeanResult<SignBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<SignBean> result) {
                mView.showSignDetail(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    @Override
    public void signIn() {
        // The Integer payload is passed to showSignInResult without being read or interpreted
        // here.
        mRxManage.add(mModel.signIn().subscribe(new RxSubscriber<BaseBeanResult<Integer>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Integer> result) {
                mView.showSignInResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
