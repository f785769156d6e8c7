/*
 * Uploads an image file through the model and hands the whole untyped result to the view's
 * showUploadResult, or a failure message to showErrorTip. The subscription is added to mRxManage,
 * and unlike the description and email updates the subscriber here is built with true as its
 * second argument.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.UserInfoContract;

import java.io.File;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void uploadImg(File file) {
        mRxManage.add(mModel.uploadImg(file)
                .subscribe(new RxSubscriber<BaseBeanResult>(mContext, true) {
                    @Override
                    protected void _onNext(BaseBeanResult userBeanBaseBeanResult) {
                        UserInfoPresenter.this.mView.showUploadResult(userBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        UserInfoPresenter.this.mView.showErrorTip(message);
                    }
                })
        );
    }
}
