/*
 * Model for the formula detail list of one disease. It sends a disease name and a liuJingName to
 * HomeService.getFangZhengDesc. The list result comes back as an Observable for the presenter to
 * subscribe to. Nothing here checks whether the list is null or empty; that is read from the
 * BaseBeanResult later on.
 */
package com.renneza.cmai.learn.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.learn.apiservice.HomeService;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;
import com.renneza.cmai.learn.contract.HomeDiseaseFangZhengContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The detail list depends on both diseaseName and liuJingName, which are sent as given. The map passes the
 * result through unchanged, and io_main is applied last.
 */
public class HomeDiseaseFangZhengModel implements HomeDiseaseFangZhengContract.Model {
    @Override
    public Observable<BaseBeanResult<List<FangZhengDetailBean>>> getFangZhengDetail(String diseaseName,
                                                                                    String liuJingName) {
        // Argument order matters here. diseaseName comes first and liuJingName second, and
        // swapping them would still compile because both are String.
        return Api.getInstance()
                .retrofit
                .create(HomeService.class)
                .getFangZhengDesc(diseaseName,liuJingName)
                .map(new Func1<BaseBeanResult<List<FangZhengDetailBean>>,
                        BaseBeanResult<List<FangZhengDetailBean>>>() {
                    @Override
                    public BaseBeanResult<List<FangZhengDetailBean>> call(BaseBeanResult<List<FangZhengDetailBean>> httpResult) {
                        // Returns the same object, so an empty or null list reaches the view
                        // untouched.
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<List<FangZhengDetailBean>>>io_main());
    }
}
