/*
 * Sends a name and ID card number to the user-update endpoint and returns the reply as an
 * Observable for the authentication contract.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.body.IdentifyBody;
import com.renneza.cmai.mine.contract.AuthenticationContract;

import rx.Observable;
import rx.functions.Func1;

public class AuthenticationModel implements AuthenticationContract.Model {
    @Override
    public Observable<BaseBeanResult<Boolean>> identify(String name, String idCardNo) {
        // The two values are wrapped in one request body. The map step passes the reply through
        // unchanged, and nothing is sent until the Observable is subscribed.
        IdentifyBody body = new IdentifyBody(name, idCardNo);
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .updateUser(body)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> booleanBaseBeanResult) {
                        return booleanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
