/*
 * Implements the password-reset Model by creating the AppService Retrofit interface from the
 * shared Api instance on each call and returning its Observable. Both methods pass the response
 * through an unchanged map and then the io_main transformer, and return without subscribing, so no
 * request is sent until ForgotPresenter subscribes.
 */
package com.renneza.cmai.doctor.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.doctor.apiservice.AppService;
import com.renneza.cmai.doctor.contract.ForgotContract;

import rx.Observable;
import rx.functions.Func1;

public class ForgotModel implements ForgotContract.Model {

    @Override
    public Observable<BaseBeanResult> getPhoneCode(String phone) {
        AppService apiService = Api.getInstance().retrofit.create(AppService.class);
        // The second argument "forgot" separates this code request from LoginModel's, which sends
        // "loginRegister" to the same service method.
        return apiService.getPhoneCode(phone, "forgot")
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(final BaseBeanResult baseBeanResult) {
                        return baseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult>io_main());
    }

    @Override
    public Observable<BaseBeanResult> retrievePass(String phone, String code, String password) {
        AppService apiService = Api.getInstance().retrofit.create(AppService.class);
        return apiService.retrievePass(phone, code, password)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(final BaseBeanResult baseBeanResult) {
                        return baseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult>io_main());
    }
}
