/*
 * Checks the current password with a single request. verifyOriginPwd sends originPassword to the
 * model and passes the Boolean result to showVerifyResult, or passes the error to showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.ModifyPwdContract;

/**
 * <p>描述：修改密码第一步</p>
 */
public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {
    @Override
    public void verifyOriginPwd(String originPassword) {
        // originPassword is sent as given, with no null or empty check here.
        mRxManage.add(mModel.verifyOriginPwd(originPassword).subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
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
