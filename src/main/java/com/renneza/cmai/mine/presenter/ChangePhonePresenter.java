/*
 * Verifies the currently bound phone in two requests. getPhoneCode requests an SMS code for
 * mobile, then verifyPhoneAndCode sends mobile and smsCode to be checked. Replies go to
 * showCodeResult and showVerifyResult, and an error from either call goes to showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.ChangePhoneContract;

/**
 * <p>描述：更换绑定手机号第一步</p>
 */
public class ChangePhonePresenter extends ChangePhoneContract.Presenter {
    @Override
    public void getPhoneCode(String mobile) {
        mRxManage.add(mModel.getPhoneCode(mobile).subscribe(new RxSubscriber<BaseBeanResult>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult result) {
                mView.showCodeResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    @Override
    public void verifyPhoneAndCode(String mobile, String smsCode) {
        // The Boolean result is passed whole to showVerifyResult, so the view decides what to do
        // with it.
        mRxManage.add(mModel.verifyPhoneAndCode(mobile, smsCode).subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> result) {
                mView.showVerifyResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
