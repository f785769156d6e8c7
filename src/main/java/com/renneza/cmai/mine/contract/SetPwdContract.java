/*
 * Declares setting a password from a value and its confirmation. Both are passed as strings to the
 * presenter and again to the model, and the view learns the Boolean-wrapped outcome through
 * showUpdateResult.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface SetPwdContract {
    abstract  class Presenter extends BasePresenter<View, Model>{
        public abstract void updatePwd(String pwd, String confirmPwd);
    }

    interface View extends BaseView{
        void showUpdateResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> updatePwd(String pwd, String confirmPwd);
    }
}
