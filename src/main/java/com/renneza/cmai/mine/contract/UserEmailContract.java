package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface UserEmailContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        /**
         * This has the same Boolean result as UserDescContract's updateDesc. Here the single
         * String is the email.
         */
        public abstract void updateEmail(String email);
    }

    interface View extends BaseView{
        void showUpdateResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> updateEmail(String email);
    }
}
