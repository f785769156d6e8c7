/*
 * Declares the upload of an image File, and PersonInfoContract declares the same three signatures.
 * The view gets a raw BaseBeanResult in showUploadResult, so its payload type is not fixed here.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import java.io.File;

import rx.Observable;

public interface UserInfoContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void uploadImg(File file);
    }

    interface View extends BaseView{
        void showUploadResult(BaseBeanResult result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult> uploadImg(File file);
    }
}
