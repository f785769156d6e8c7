/*
 * Fetches one page of collected items of a given type for the CollectReipe contract through the
 * shared collect-list endpoint.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectReipeContract;

import rx.Observable;
import rx.functions.Func1;

public class CollectReipeModel implements CollectReipeContract.Model {
    @Override
    public Observable<BaseBeanResult<CollectBean>> getCollectList(int currentPage, int size, String type) {
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .getCollectList(currentPage,size,type)
                .map(new Func1<BaseBeanResult<CollectBean>, BaseBeanResult<CollectBean>>() {
                    @Override
                    public BaseBeanResult<CollectBean> call(BaseBeanResult<CollectBean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
