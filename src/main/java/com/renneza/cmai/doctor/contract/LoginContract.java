/*
 * Declares the login screen's roles: the View gets one callback per request, the Model turns each
 * request into an Observable server call, and the Presenter, typed on both, links them. There are
 * two sign-in routes, password login and SMS login, and the SMS route uses the code that
 * getPhoneCode requests.
 */
package com.renneza.cmai.doctor.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface LoginContract {
    interface View extends BaseView {
        void showLoginResult(BaseBeanResult baseBeanResult);

        void showCodeResult(BaseBeanResult baseBeanResult);

        void showSmsLoginResult(BaseBeanResult baseBeanResult);
    }

    //Modle数据类接口,一般返回Observable供Presenter层使用（配合RxJava）进行线程调度及生命管理
    interface Model extends BaseModel {
        Observable<BaseBeanResult> login(String username, String password);

        Observable<BaseBeanResult> getPhoneCode(String phone);

        /**
         * Takes the code in place of a password; LoginModel wraps both values in a LoginBean.
         */
        Observable<BaseBeanResult> smsLogin(String username, String code);
    }

    //供View与Model交互的中间人Presenter
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void login(String username, String password);

        public abstract void getPhoneCode(String phone);

        public abstract void smsLogin(String username, String code);
    }
}
