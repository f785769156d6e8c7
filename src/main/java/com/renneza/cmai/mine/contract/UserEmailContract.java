package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface UserEmailContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        /**
         * This has the same identify name and Boolean result as UserDescContract. Here the single
         * String is the email.
         */
        public abstract void identify(String email);
    }

    interface View extends BaseView{
        void showIdentify(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> identify(String email);
    }
}
