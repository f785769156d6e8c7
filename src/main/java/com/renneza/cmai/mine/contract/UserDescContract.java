package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface UserDescContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        /**
         * This is named identify like the authentication contract but takes a single description
         * string. The outcome is a Boolean.
         */
        public abstract void identify(String desc);
    }

    interface View extends BaseView{
        void showIdentify(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> identify(String desc);
    }
}
