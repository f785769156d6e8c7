package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface UserDescContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        /**
         * This takes a single description string, sent through the same user/updateUser request
         * as the authentication contract. The outcome is a Boolean.
         */
        public abstract void updateDesc(String desc);
    }

    interface View extends BaseView{
        void showUpdateResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> updateDesc(String desc);
    }
}
