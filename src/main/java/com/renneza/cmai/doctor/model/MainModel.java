/*
 * Implements the main-screen Model with a single argumentless user-info request through
 * AppService, created from the shared Api Retrofit instance on every call. The response keeps its
 * UserBean type through an unchanged map and the io_main transformer, and nothing is sent until
 * MainPresenter subscribes.
 */
package com.renneza.cmai.doctor.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.doctor.apiservice.AppService;
import com.renneza.cmai.doctor.contract.MainContract;

import rx.Observable;
import rx.functions.Func1;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseBeanResult<UserBean>> getUserInfo() {
        AppService apiService = Api.getInstance().retrofit.create(AppService.class);
        return apiService.getUserInfo()
                .map(new Func1<BaseBeanResult<UserBean>, BaseBeanResult<UserBean>>() {
                    @Override
                    public BaseBeanResult<UserBean> call(final BaseBeanResult<UserBean> baseBeanResult) {
                        return baseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<UserBean>>io_main());
    }

}
