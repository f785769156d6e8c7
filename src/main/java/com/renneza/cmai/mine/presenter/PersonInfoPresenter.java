/*
 * Uploads a File through the model and reports the outcome to the view through showUploadResult,
 * or through showErrorTip on failure.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.PersonInfoContract;

import java.io.File;

/**
 * <p>描述：个人资料</p>
 */
public class PersonInfoPresenter extends PersonInfoContract.Presenter {

    @Override
    public void uploadImg(File file) {
        // Unlike the other presenters in this package, this subscriber is built with true as its
        // second argument instead of false.
        mRxManage.add(mModel.uploadImg(file).subscribe(new RxSubscriber<BaseBeanResult>(mContext, true) {
            @Override
            protected void _onNext(BaseBeanResult result) {
                mView.showUploadResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
