/*
 * Loads user information for the main screen: getUserInfo subscribes to the Model's Observable
 * with an RxSubscriber, hands the UserBean-typed result to showUserInfo or the error message to
 * showErrorTip, and registers the subscription with the inherited mRxManage.
 */
package com.renneza.cmai.doctor.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.doctor.contract.MainContract;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void getUserInfo() {
        mRxManage.add(mModel.getUserInfo().subscribe(new RxSubscriber<BaseBeanResult<UserBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<UserBean> t) {
                mView.showUserInfo(t);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
