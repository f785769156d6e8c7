/*
 * Fetches the formula list for one disease id through HomeService and returns it as an Observable
 * with io_main applied. HomeDiseasePresenter subscribes to it and passes each result to the view.
 * The server's status and list pass through with no check or change.
 */
package com.renneza.cmai.learn.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.learn.apiservice.HomeService;
import com.renneza.cmai.learn.bean.FangZhengBean;
import com.renneza.cmai.learn.contract.HomeDiseaseContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class HomeDiseaseModel implements HomeDiseaseContract.Model {
    @Override
    public Observable<BaseBeanResult<List<FangZhengBean>>> getFangZhengList(String diseaseId) {

        // diseaseId is a String here and goes to getFangZhengList without parsing, so a
        // non-numeric id is still sent.
        return Api.getInstance()
                .retrofit
                .create(HomeService.class)
                .getFangZhengList(diseaseId)
                .map(new Func1<BaseBeanResult<List<FangZhengBean>>,
                        BaseBeanResult<List<FangZhengBean>>>() {
                    @Override
                    public BaseBeanResult<List<FangZhengBean>> call(BaseBeanResult<List<FangZhengBean>> httpResult) {
                        // Identity step; an empty list arrives as an empty list, not as an error.
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<List<FangZhengBean>>>io_main());
    }
}
