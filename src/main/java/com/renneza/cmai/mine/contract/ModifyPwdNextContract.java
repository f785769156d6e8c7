package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface ModifyPwdNextContract {
    abstract  class Presenter extends BasePresenter<View, Model>{
        /**
         * This takes the new password and its confirmation. Nothing in this contract
         * carries state from the verify step.
         */
        public abstract void updatePwd(String pwd, String confirmPwd);
    }

    interface View extends BaseView{
        void showUpdateResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> updatePwd(String pwd, String confirmPwd);
    }
}
