/*
 * Builds the network requests behind a recipe detail screen: the detail list for a name, a star
 * request for an id, and a share call. Each method gets a KnowledgeService from the Retrofit
 * object held by the Api singleton, passes the response through a map that returns it unchanged,
 * and composes RxSchedulers.io_main() last. The Observable goes back to the caller, which
 * subscribes to it.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.ReipeDetailBean;
import com.renneza.cmai.knowledge.contract.ReipeDetailContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ReipeDetailModel implements ReipeDetailContract.Model {
    @Override
    public Observable<BaseBeanResult<List<ReipeDetailBean>>> getReipeDetail(String name) {
        // The name is handed to getReipeDeatilList unchanged, and the identity map keeps the
        // List-typed result exactly as the service emits it.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getReipeDeatilList(name)
                .map(new Func1<BaseBeanResult<List<ReipeDetailBean>>, BaseBeanResult<List<ReipeDetailBean>>>() {
                    @Override
                    public BaseBeanResult<List<ReipeDetailBean>> call(BaseBeanResult<List<ReipeDetailBean>> listBaseBeanResult) {
                        return listBaseBeanResult;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult> fjStar(String id) {
        // fjStar is declared with the raw BaseBeanResult type, so callers get the wrapper with no
        // typed payload.
        return Api.getInstance().retrofit.create(KnowledgeService.class).fjStar(id)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(BaseBeanResult baseBeanResult) {
                        return baseBeanResult;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<Boolean>> share() {
        // share takes no input and carries a Boolean payload inside the result.
        return Api.getInstance().retrofit.create(KnowledgeService.class).share()
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> booleanBaseBeanResult) {
                        return booleanBaseBeanResult;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
