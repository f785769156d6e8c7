package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.UserEmailContract;

/**
 * Forwards the whole result to the view, so showUpdateResult decides what a false or missing data
 * value means; failures arrive only as a message.
 */
public class UserEmailPresenter extends UserEmailContract.Presenter {
    @Override
    public void updateEmail(String value) {
        mRxManage.add(mModel.updateEmail(value)
                .subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<Boolean> t) {
                        mView.showUpdateResult(t);
                    }

                    @Override
                    protected void _onError(String message) {
                        UserEmailPresenter.this.mView.showErrorTip(message);
                    }
                })
        );
    }
}
