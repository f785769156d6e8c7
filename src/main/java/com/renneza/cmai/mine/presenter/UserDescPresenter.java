package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.UserDescContract;

/**
 * Forwards the whole result to the view, so showIdentify decides what a false or missing data
 * value means; failures arrive only as a message.
 */
public class UserDescPresenter extends UserDescContract.Presenter {
    @Override
    public void identify(String value) {
        mRxManage.add(mModel.identify(value)
                .subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<Boolean> t) {
                        mView.showIdentify(t);
                    }

                    @Override
                    protected void _onError(String message) {
                        UserDescPresenter.this.mView.showErrorTip(message);
                    }
                })
        );
    }
}
