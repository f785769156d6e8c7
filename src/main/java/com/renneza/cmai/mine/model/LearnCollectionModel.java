package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.bean.CollectLearnBean;
import com.renneza.cmai.mine.contract.LearnCollectionContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads collected learning items for the given keyword as a single unpaged list.
 */
public class LearnCollectionModel implements LearnCollectionContract.Model {
    @Override
    public Observable<BaseBeanResult<List<CollectLearnBean>>> getCollectLearnList(String keyWord) {
        // keyWord goes to the server as given. The map step returns the result unchanged.
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .getCollectLearnList(keyWord)
                .map(new Func1<BaseBeanResult<List<CollectLearnBean>>, BaseBeanResult<List<CollectLearnBean>>>() {
                    @Override
                    public BaseBeanResult<List<CollectLearnBean>> call(BaseBeanResult<List<CollectLearnBean>> listBaseBeanResult) {
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
