/*
 * Defines the MVP triple for the remote-consultation list. The model returns an Observable of
 * rooms, the presenter subscribes to it, and the view receives the result through
 * showTeleconsultationResult.
 */
package com.tencent.liteav.meeting.mvp.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.tencent.liteav.meeting.mvp.bean.TeleconsultationBean;

import java.util.List;

import rx.Observable;

/**
 * 远程会诊
 */
public interface TeleconsultationContract {

    /**
     * Implemented by TeleconsultationModel.
     */
    interface Model extends BaseModel {
        /**
         * 远程会诊列表
         */
        Observable<BaseBeanResult<List<TeleconsultationBean>>> getTeleconsultationList();
    }

    /**
     * Implemented by TeleconsultationActivity.
     */
    interface View extends BaseView {
        /**
         * 远程会诊列表
         */
        void showTeleconsultationResult(BaseBeanResult<List<TeleconsultationBean>> data);
    }

    /**
     * Concrete presenters get the view and model through BasePresenter, which the activity fills
     * in with setVM.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTeleconsultationList();
    }
}
