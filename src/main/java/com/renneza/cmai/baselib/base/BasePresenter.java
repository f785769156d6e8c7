package com.renneza.cmai.baselib.base;

import android.content.Context;

/**
 * Holds the View and Model of one screen. The screen's base class creates the Presenter and sets
 * mContext; the screen's initPresenter() then calls setVM. Every subscription is added to mRxManage
 * so that onDestroy() stops the requests still running when the screen goes away.
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    /**
     * Runs once View and Model are set. Nothing by default.
     */
    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
