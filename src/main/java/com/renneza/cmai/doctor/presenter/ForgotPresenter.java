/*
 * Drives the password-reset screen: each method subscribes to the matching Model Observable with
 * an RxSubscriber and routes the result to its own View callback, or the error message to
 * showErrorTip. Each subscription is added to mRxManage, which is inherited from BasePresenter
 * along with mModel, mView and mContext.
 */
package com.renneza.cmai.doctor.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.doctor.contract.ForgotContract;

public class ForgotPresenter extends ForgotContract.Presenter {

    @Override
    public void getPhoneCode(String phone) {
        // Both requests here pass false as RxSubscriber's second argument, whereas LoginPresenter
        // passes true for password login only.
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
    public void retrievePass(String phone, String code, String password) {
        mRxManage.add(mModel.retrievePass(phone, code, password).subscribe(new RxSubscriber<BaseBeanResult>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult t) {
                mView.showRetrievePass(t);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
