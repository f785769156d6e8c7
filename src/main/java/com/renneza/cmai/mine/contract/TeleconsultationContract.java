/*
 * Declares one request for the teleconsultation list that takes no arguments, and the model emits
 * a List of TeleconsultationBean for it. The presenter method returns void, so
 * showTeleconsultationResult is the only result path declared here.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.bean.TeleconsultationBean;

import java.util.List;

import rx.Observable;

public interface TeleconsultationContract {
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getTeleconsultationList();
    }

    interface View extends BaseView{
        void showTeleconsultationResult(BaseBeanResult<List<TeleconsultationBean>> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<List<TeleconsultationBean>>> getTeleconsultationList();
    }
}
