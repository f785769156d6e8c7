/*
 * Fetches one page of score detail records from MineService.getScoreDetail and hands back the
 * BaseBeanResult unchanged, with the RxSchedulers.io_main transformer applied.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.bean.ScoreDetailBean;
import com.renneza.cmai.mine.contract.ScoreDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class ScoreDetailModel implements ScoreDetailContract.Model {
    /**
     * page and pageSize go to the service unchecked; zero or negative values are not rejected
     * here.
     */
    @Override
    public Observable<BaseBeanResult<ScoreDetailBean>> getScoreDetail(int page,int pageSize) {
        // A new MineService proxy is built from the shared Retrofit instance on every call, and
        // with Retrofit's Rx adapter the request only goes out once the returned Observable is
        // subscribed.
        return Api.getInstance().retrofit.create(MineService.class)
                .getScoreDetail(page,pageSize)
                .map(new Func1<BaseBeanResult<ScoreDetailBean>, BaseBeanResult<ScoreDetailBean>>() {
                    @Override
                    public BaseBeanResult<ScoreDetailBean> call(BaseBeanResult<ScoreDetailBean> scoreDetailBeanBaseBeanResult) {
                        // The map returns its input, so the result reaches the caller exactly as
                        // parsed.
                        return scoreDetailBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<ScoreDetailBean>>io_main());
    }
}
