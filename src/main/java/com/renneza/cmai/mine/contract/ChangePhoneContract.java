/*
 * Declares asking for a code for a phone number, then checking the number and code together. The
 * presenter methods return void, so each outcome reaches the view only through showCodeResult or
 * showVerifyResult, and only the check carries a Boolean.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface ChangePhoneContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getPhoneCode(String phone);

        public abstract void verifyPhoneAndCode(String phone,String code);
    }

    interface View extends BaseView{
        void showCodeResult(BaseBeanResult result);

        void showVerifyResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult> getPhoneCode(String phone);

        Observable<BaseBeanResult<Boolean>> verifyPhoneAndCode(String phone,String code);
    }
}
