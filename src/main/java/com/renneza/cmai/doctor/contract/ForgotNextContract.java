/*
 * Declares empty View, Model and Presenter roles for a follow-up screen, so ForgotNextModel and
 * ForgotNextPresenter have nothing to implement.
 */
package com.renneza.cmai.doctor.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;

public interface ForgotNextContract {
    interface View extends BaseView {

    }

    //Modle数据类接口,一般返回Observable供Presenter层使用（配合RxJava）进行线程调度及生命管理
    interface Model extends BaseModel {

    }

    //供View与Model交互的中间人Presenter
    abstract static class Presenter extends BasePresenter<View, Model> {

    }
}
