package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.contract.SetPwdContract;

import rx.Observable;
import rx.functions.Func1;

public class SetPwdModel implements SetPwdContract.Model {
    @Override
    public Observable<BaseBeanResult<Boolean>> updatePwd(String pass, String confirmPass) {
        // This sends the same request as ModifyPwdNextModel.updatePwd. A change to
        // MineService.updatePwd affects both, and the argument order must stay password then
        // confirmation.
        return Api.getInstance().retrofit.create(MineService.class)
                .updatePwd(pass, confirmPass)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    // Identity mapping; the result is passed on untouched.
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<Boolean>>io_main());
    }
}
