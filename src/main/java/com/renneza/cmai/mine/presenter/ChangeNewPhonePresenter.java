/*
 * Binds a new phone number in two requests. getPhoneCode asks the model for an SMS code for
 * mobile, and bindPhone then submits mobile together with the received smsCode. Each reply has its
 * own view callback, and a failure in either call goes to showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.ChangeNewPhoneContract;

/**
 * <p>描述：更换新手机号</p>
 */
public class ChangeNewPhonePresenter extends ChangeNewPhoneContract.Presenter {
    @Override
    public void getPhoneCode(String mobile) {
        // The code reply is typed as a raw BaseBeanResult, so the view gets no typed payload here,
        // unlike the Boolean result of bindPhone.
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
    public void bindPhone(String mobile, String smsCode) {
        mRxManage.add(mModel.bindPhone(mobile, smsCode).subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> result) {
                mView.showBindResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
