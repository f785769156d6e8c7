/*
 * Sends a real-name identity check to the model and routes the reply to the view. A result goes to
 * showIdentify and a failure message goes to showErrorTip. It uses mModel, mView, mContext and
 * mRxManage from the base contract, so they must be set before identify runs.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.AuthenticationContract;

/**
 * <p>描述：实名认证的Presenter</p>
 */
public class AuthenticationPresenter extends AuthenticationContract.Presenter {
    /**
     * Sends name and idCard to the model unchanged; neither value is checked here.
     */
    @Override
    public void identify(String name, String idCard) {
        mRxManage.add(mModel.identify(name, idCard).subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> result) {
                mView.showIdentify(result);
            }

            @Override
            protected void _onError(String msg) {
                // Failures reach the view only as a message string, with no typed result.
                mView.showErrorTip(msg);
            }
        }));
    }
}
