/*
 * Sends a new user description by wrapping it in an IdentifyBody and calling
 * MineService.updateUser, returning the Boolean result unchanged through the RxSchedulers.io_main
 * transformer.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.body.IdentifyBody;
import com.renneza.cmai.mine.contract.UserDescContract;

import rx.Observable;
import rx.functions.Func1;

public class UserDescModel implements UserDescContract.Model {
    @Override
    public Observable<BaseBeanResult<Boolean>> updateDesc(String desc) {
        // desc goes in through the one-argument IdentifyBody constructor, while UserEmailModel
        // fills the same body type through setEmail; both share the updateUser endpoint.
        IdentifyBody identifyBody = new IdentifyBody(desc);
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
