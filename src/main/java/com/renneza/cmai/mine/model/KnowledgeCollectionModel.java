/*
 * Fetches per-type collection counts as a list of CollectNumBean for the knowledge collection
 * contract. It uses the same request MineModel makes.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.bean.CollectNumBean;
import com.renneza.cmai.mine.contract.KnowledgeCollectContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class KnowledgeCollectionModel implements KnowledgeCollectContract.Model {

    @Override
    public Observable<BaseBeanResult<List<CollectNumBean>>> getCollectNum() {
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .getCollectNumBean()
                .map(new Func1<BaseBeanResult<List<CollectNumBean>>, BaseBeanResult<List<CollectNumBean>>>() {
                    @Override
                    public BaseBeanResult<List<CollectNumBean>> call(BaseBeanResult<List<CollectNumBean>> listBaseBeanResult) {
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
