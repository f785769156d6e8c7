/*
 * Implements the login Model: each method creates AppService from the shared Api Retrofit
 * instance, issues one request, passes the response through an unchanged map and applies the
 * io_main transformer. Password and SMS login both send a LoginBean body, while the code request
 * sends the phone number with a fixed purpose string.
 */
package com.renneza.cmai.doctor.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.doctor.apiservice.AppService;
import com.renneza.cmai.doctor.bean.LoginBean;
import com.renneza.cmai.doctor.contract.LoginContract;

import rx.Observable;
import rx.functions.Func1;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<BaseBeanResult> login(String username, String password) {
        // The password-login body, built with the two-argument constructor from username and
        // password.
        LoginBean bean = new LoginBean(username, password);
        AppService apiService = Api.getInstance().retrofit.create(AppService.class);
        return apiService.login(bean)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(final BaseBeanResult baseBeanResult) {
                        return baseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult>io_main());
    }

    @Override
    public Observable<BaseBeanResult> getPhoneCode(String phone) {
        AppService apiService = Api.getInstance().retrofit.create(AppService.class);
        // "loginRegister" marks this code request for login, where ForgotModel sends "forgot" to
        // the same service method.
        return apiService.getPhoneCode(phone, "loginRegister")
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(final BaseBeanResult baseBeanResult) {
                        return baseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult>io_main());
    }

    @Override
    public Observable<BaseBeanResult> smsLogin(String username, String code) {
        // SMS login uses LoginBean's three-argument constructor, passing the code second and an
        // empty string third, so its body is built differently from the password-login body.
        LoginBean bean = new LoginBean(username, code,"");
        AppService apiService = Api.getInstance().retrofit.create(AppService.class);
        return apiService.smsLogin(bean)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(final BaseBeanResult baseBeanResult) {
                        return baseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult>io_main());
    }
}
