/*
 * Declares two requests for a new phone number: asking for a code for it, then binding the number
 * with that code. Each presenter call has a model call with the same arguments and a view callback
 * of its own, and only the bind result carries a Boolean payload.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface ChangeNewPhoneContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getPhoneCode(String phone);

        public abstract void bindPhone(String phone, String code);
    }

    interface View extends BaseView{
        void showCodeResult(BaseBeanResult result);

        void showBindResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult> getPhoneCode(String phone);

        Observable<BaseBeanResult<Boolean>> bindPhone(String phone, String code);
    }
}
