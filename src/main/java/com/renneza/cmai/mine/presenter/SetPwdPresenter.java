package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.SetPwdContract;

/**
 * <p>描述：设置密码</p>
 */
public class SetPwdPresenter extends SetPwdContract.Presenter {
    /**
     * Takes password and confirmPassword in the same order as ModifyPwdNextPresenter.updatePwd;
     * swapping them here would send each value in the other's role.
     */
    @Override
    public void updatePwd(String password, String confirmPassword) {
        mRxManage.add(mModel.updatePwd(password, confirmPassword).subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> result) {
                mView.showUpdateResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
