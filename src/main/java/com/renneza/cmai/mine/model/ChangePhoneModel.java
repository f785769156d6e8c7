/*
 * Network side of the first step of a phone change. getPhoneCode asks for a verification code tied
 * to the "changePhone" argument, and verifyPhoneAndCode submits a received code for checking. Both
 * return Retrofit Observables whose replies are passed through unchanged and go through
 * RxSchedulers.io_main().
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.contract.ChangePhoneContract;

import rx.Observable;
import rx.functions.Func1;

public class ChangePhoneModel implements ChangePhoneContract.Model {
    @Override
    public Observable<BaseBeanResult> getPhoneCode(String phoneNumber) {
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .getPhoneCode(phoneNumber,"changePhone")
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(BaseBeanResult beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<Boolean>> verifyPhoneAndCode(String phone, String code) {
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .verifyPhoneAndCode(code)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
