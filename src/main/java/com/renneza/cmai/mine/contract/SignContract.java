/*
 * Declares two requests that take no arguments: fetching sign details as a SignBean, and signing
 * in, whose result carries an Integer. Each presenter call has a model call of the same name and a
 * view callback of its own.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.bean.SignBean;

import rx.Observable;

public interface SignContract {
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getSignDetail();

        public abstract void signIn();
    }

    interface View extends BaseView{
        void showSignDetail(BaseBeanResult<SignBean> result);

        void showSignInResult(BaseBeanResult<Integer> data);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<SignBean>> getSignDetail();

        Observable<BaseBeanResult<Integer>> signIn();
    }
}
