/*
 * Updates the user's email by placing it in an IdentifyBody and sending that body to
 * MineService.updateUser; the Boolean result is passed through unchanged with the
 * RxSchedulers.io_main transformer applied.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.body.IdentifyBody;
import com.renneza.cmai.mine.contract.UserEmailContract;

import rx.Observable;
import rx.functions.Func1;

public class UserEmailModel implements UserEmailContract.Model {
    @Override
    public Observable<BaseBeanResult<Boolean>> updateEmail(String email) {
        // Only the email is set on a body built with the no-argument constructor; other fields
        // keep IdentifyBody's defaults, and email is sent unchecked.
        IdentifyBody identifyBody = new IdentifyBody();
        identifyBody.setEmail(email);
        return Api.getInstance().retrofit.create(MineService.class)
                .updateUser(identifyBody)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<Boolean>>io_main());
    }
}
