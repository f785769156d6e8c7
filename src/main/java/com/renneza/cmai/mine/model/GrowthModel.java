/*
 * Requests the user's level data as a map from string keys to integers and returns the reply
 * unchanged as an Observable on RxSchedulers.io_main().
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.contract.GrowthContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class GrowthModel implements GrowthContract.Model {
    @Override
    public Observable<BaseBeanResult<Map<String, Integer>>> getLevel() {
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .getLevel()
                .map(new Func1<BaseBeanResult<Map<String, Integer>>, BaseBeanResult<Map<String, Integer>>>() {
                    @Override
                    public BaseBeanResult<Map<String, Integer>> call(BaseBeanResult<Map<String, Integer>> mapBaseBeanResult) {
                        return mapBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
