package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.ModifyPwdNextContract;

/**
 * <p>描述：修改密码第二步</p>
 */
public class ModifyPwdNextPresenter extends ModifyPwdNextContract.Presenter {
    /**
     * Second step: sends password and confirmPassword together, in the same argument order that
     * SetPwdPresenter uses for its updatePwd.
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
