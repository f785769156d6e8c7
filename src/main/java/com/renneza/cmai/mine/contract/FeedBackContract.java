/*
 * Declares two separate requests, sending a FeedbackBody and uploading an image File, and each has
 * a model Observable of the same shape. The view also has showUploadFail, which takes a message
 * string, so an upload failure is reported apart from the upload result.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.body.FeedbackBody;

import java.io.File;

import rx.Observable;

public interface FeedBackContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void feedback(FeedbackBody body);

        public abstract void uploadImg(File file);
    }

    interface View extends BaseView{
        void showFeedbackResult(BaseBeanResult<Boolean> result);

        void showUploadResult(BaseBeanResult result);

        void showUploadFail(String message);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> feedback(FeedbackBody body);

        Observable<BaseBeanResult> uploadImg(File file);
    }
}
