/*
 * Sends feedback in two separate requests. uploadImg uploads a File, and feedback submits a
 * FeedbackBody. Each request has its own success callback. An upload failure goes to
 * showUploadFail, while a feedback failure goes to the shared showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.body.FeedbackBody;
import com.renneza.cmai.mine.contract.FeedBackContract;

import java.io.File;

/**
 * <p>描述：意见反馈</p>
 */
public class FeedBackPresenter extends FeedBackContract.Presenter {
    @Override
    public void uploadImg(File file) {
        mRxManage.add(mModel.uploadImg(file).subscribe(new RxSubscriber<BaseBeanResult>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult result) {
                mView.showUploadResult(result);
            }

            @Override
            protected void _onError(String msg) {
                // Upload errors have their own callback, so the view can tell a failed file upload
                // apart from a failed feedback submission.
                mView.showUploadFail(msg);
            }
        }));
    }

    @Override
    public void feedback(FeedbackBody body) {
        mRxManage.add(mModel.feedback(body).subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> result) {
                mView.showFeedbackResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
