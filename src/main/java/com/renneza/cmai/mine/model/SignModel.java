/*
 * Wraps two calls to MineService: getSignDetail reads a SignBean, and signIn sends a sign request
 * and returns an Integer result. Both build a new service proxy per call, pass the response
 * through unchanged and apply the RxSchedulers.io_main transformer. The two share no state and can
 * be called in either order.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.bean.SignBean;
import com.renneza.cmai.mine.contract.SignContract;

import rx.Observable;
import rx.functions.Func1;

public class SignModel implements SignContract.Model {
    @Override
    public Observable<BaseBeanResult<SignBean>> getSignDetail() {
        return Api.getInstance().retrofit.create(MineService.class)
                .getSignDetail()
                .map(new Func1<BaseBeanResult<SignBean>, BaseBeanResult<SignBean>>() {
                    @Override
                    public BaseBeanResult<SignBean> call(BaseBeanResult<SignBean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<SignBean>>io_main());
    }

    @Override
    public Observable<BaseBeanResult<Integer>> signIn() {
        // signIn is backed by MineService.sign, not a service method of the same name, so a rename
        // on either side must keep this link.
        return Api.getInstance().retrofit.create(MineService.class)
                .sign()
                .map(new Func1<BaseBeanResult<Integer>, BaseBeanResult<Integer>>() {
                    @Override
                    public BaseBeanResult<Integer> call(BaseBeanResult<Integer> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<Integer>>io_main());
    }
}
