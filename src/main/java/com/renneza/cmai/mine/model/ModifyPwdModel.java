package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.contract.ModifyPwdContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Checks the current password before a change. originPassword is passed on with no check here, so
 * empty input still goes to the service.
 */
public class ModifyPwdModel implements ModifyPwdContract.Model {
    @Override
    public Observable<BaseBeanResult<Boolean>> verifyOriginPwd(String originPassword) {
        return Api.getInstance().retrofit.create(MineService.class)
                .verifyOriginPwd(originPassword)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    // Identity mapping: the result reaches the subscriber exactly as the service
                    // returned it.
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<Boolean>>io_main());
    }
}
