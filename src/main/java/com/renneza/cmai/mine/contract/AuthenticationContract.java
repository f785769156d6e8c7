/*
 * Declares an identity check: the presenter and the model each take a name and an ID card string.
 * The view receives the Boolean-wrapped result in showIdentify, because the presenter method
 * itself returns void.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import rx.Observable;

public interface AuthenticationContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void identify(String name, String idCard);
    }

    interface View extends BaseView{
        void showIdentify(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Boolean>> identify(String name, String idCard);
    }
}
