/*
 * Network side of binding a new phone number. getPhoneCode asks the server to send a verification
 * code for a number, and bindPhone submits a number together with a code. Both build a fresh
 * service proxy from the shared Retrofit instance, pass the reply through unchanged and go through
 * RxSchedulers.io_main().
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.contract.ChangeNewPhoneContract;

import rx.Observable;
import rx.functions.Func1;

public class ChangeNewPhoneModel implements ChangeNewPhoneContract.Model {
    @Override
    public Observable<BaseBeanResult> getPhoneCode(String phoneNumber) {
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .getPhoneCode(phoneNumber, "changeNewPhone")
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(BaseBeanResult beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<Boolean>> bindPhone(String phone,String code) {
                return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .bindPhone(phone,code)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
