/*
 * Declares a check of the current password. The presenter and the model each take the password as
 * a string, and the view receives the Boolean-wrapped result through showVerifyResult.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface ModifyPwdContract {
    abstract  class Presenter extends BasePresenter<View, Model>{
        public abstract void verifyOriginPwd(String pwd);
    }

    interface View extends BaseView{
        void showVerifyResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> verifyOriginPwd(String pwd);
    }
}
