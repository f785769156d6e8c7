/*
 * Drives the login screen: each method subscribes to its Model Observable through an RxSubscriber,
 * sending the result to the matching View callback and any error message to showErrorTip.
 * Subscriptions go into the inherited mRxManage, and the inherited mModel must be set before any
 * method runs, because each method calls it directly.
 */
package com.renneza.cmai.doctor.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.doctor.contract.LoginContract;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void login(String username, String password) {
        // Only this request passes true as RxSubscriber's second argument; getPhoneCode and
        // smsLogin pass false.
        mRxManage.add(mModel.login(username, password).subscribe(new RxSubscriber<BaseBeanResult>(mContext, true) {
            @Override
            protected void _onNext(BaseBeanResult t) {
                mView.showLoginResult(t);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getPhoneCode(String phone) {
        mRxManage.add(mModel.getPhoneCode(phone).subscribe(new RxSubscriber<BaseBeanResult>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult t) {
                mView.showCodeResult(t);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void smsLogin(String username, String code) {
        // SMS login reports through its own callback, showSmsLoginResult, so the View can tell it
        // apart from password login.
        mRxManage.add(mModel.smsLogin(username, code).subscribe(new RxSubscriber<BaseBeanResult>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult t) {
                mView.showSmsLoginResult(t);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
