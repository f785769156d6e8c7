/*
 * Supplies the mine presenter with per-type collection counts. MineFragment.showNumResult sums
 * these counts into its collect label.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.bean.CollectNumBean;
import com.renneza.cmai.mine.contract.MineContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MineModel implements MineContract.Model {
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
