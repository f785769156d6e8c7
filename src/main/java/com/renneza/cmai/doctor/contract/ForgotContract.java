/*
 * Declares the password-reset screen's three roles: the View receives the code-request and reset
 * results, the Model returns Observables for those two server calls, and the Presenter, typed on
 * both, turns View requests into Model calls.
 */
package com.renneza.cmai.doctor.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface ForgotContract {
    interface View extends BaseView {

        void showCodeResult(BaseBeanResult baseBeanResult);

        void showRetrievePass(BaseBeanResult baseBeanResult);

    }

    //Modle数据类接口,一般返回Observable供Presenter层使用（配合RxJava）进行线程调度及生命管理
    interface Model extends BaseModel {
        Observable<BaseBeanResult> getPhoneCode(String phone);
        /**
         * Takes the same phone number given to getPhoneCode, the code sent to it and the new
         * password.
         */
        Observable<BaseBeanResult> retrievePass(String phone, String code, String password);
    }

    //供View与Model交互的中间人Presenter
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getPhoneCode(String phone);

        public abstract void retrievePass(String phone, String code, String password);
    }
}
