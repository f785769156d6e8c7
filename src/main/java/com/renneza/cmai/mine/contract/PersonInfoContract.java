/*
 * Declares the upload of one image File, with the presenter and the model taking the same File.
 * The view receives a raw BaseBeanResult in showUploadResult, so the payload type is not fixed
 * here.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import java.io.File;

import rx.Observable;

/**
 * 个人信息
 **/
public interface PersonInfoContract {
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
