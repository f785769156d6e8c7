package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.contract.ModifyPwdNextContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * The password and its confirmation are both plain strings, so swapping them against updatePwd's
 * parameter order would still compile. Keep the order as it is.
 */
public class ModifyPwdNextModel implements ModifyPwdNextContract.Model {
    @Override
    public Observable<BaseBeanResult<Boolean>> updatePwd(String pass, String confirmPass) {
        return Api.getInstance().retrofit.create(MineService.class)
                .updatePwd(pass, confirmPass)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    // Identity mapping; nothing in the result is checked or changed here.
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<Boolean>>io_main());
    }
}
