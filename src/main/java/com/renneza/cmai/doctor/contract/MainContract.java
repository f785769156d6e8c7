/*
 * Declares the main screen's roles for loading user information: the Model's getUserInfo takes no
 * arguments and yields a result typed to UserBean, which the Presenter passes to
 * View.showUserInfo.
 */
package com.renneza.cmai.doctor.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;

import rx.Observable;

public interface MainContract {
    interface View extends BaseView {

        void showUserInfo(BaseBeanResult<UserBean> baseBeanResult);
    }

    //Modle数据类接口,一般返回Observable供Presenter层使用（配合RxJava）进行线程调度及生命管理
    interface Model extends BaseModel {
        /**
         * Unlike the other contracts here, the result is generic over UserBean, so the payload
         * reaches the View already typed.
         */
        Observable<BaseBeanResult<UserBean>> getUserInfo();
    }

    //供View与Model交互的中间人Presenter
    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo();
    }
}
