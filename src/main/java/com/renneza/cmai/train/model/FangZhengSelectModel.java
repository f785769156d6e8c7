/*
 * Searches TrainService for FangZhengBean entries matching a name and returns the server's
 * BaseBeanResult untouched, with the shared io_main transformer composed on.
 */
package com.renneza.cmai.train.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.train.apiservice.TrainService;
import com.renneza.cmai.train.bean.FangZhengBean;
import com.renneza.cmai.train.contract.FangZhengContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 设置 方证
 */
public class FangZhengSelectModel implements FangZhengContract.Model {
    @Override
    public Observable<BaseBeanResult<List<FangZhengBean>>> searchFangZhengList(String name) {
        // The name is passed to the service as given; an empty or null value is not checked here.
        return Api.getInstance().retrofit.create(TrainService.class)
                .searchFangZhengList(name)
                .map(new Func1<BaseBeanResult<List<FangZhengBean>>, BaseBeanResult<List<FangZhengBean>>>() {
                    @Override
                    public BaseBeanResult<List<FangZhengBean>> call(BaseBeanResult<List<FangZhengBean>> listBaseBeanResult) {
                        // Returns its input unchanged, so the emitted value is exactly what
                        // searchFangZhengList produced.
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
