/*
 * Supplies the home screen's two disease lists, the hot list and a keyword search, as Observables
 * built on HomeService. Both methods create a fresh service, map the result to itself and apply
 * the io_main transformer. No request goes out until HomePresenter subscribes. Both return the
 * same result type, so the view tells them apart only by which callback receives them.
 */
package com.renneza.cmai.learn.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.learn.apiservice.HomeService;
import com.renneza.cmai.learn.bean.DiseaseBean;
import com.renneza.cmai.learn.contract.HomeContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseBeanResult<List<DiseaseBean>>> getHotDiseaseList() {
        // Takes no arguments, so each subscription asks the server for the same hot list.
        return Api.getInstance()
                .retrofit
                .create(HomeService.class)
                .getHotDiseaseList()
                .map(new Func1<BaseBeanResult<List<DiseaseBean>>, BaseBeanResult<List<DiseaseBean>>>() {
                    @Override
                    public BaseBeanResult<List<DiseaseBean>> call(BaseBeanResult<List<DiseaseBean>> httpResult) {
                        // Returns its input; status and list are checked only by the view.
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<List<DiseaseBean>>>io_main());
    }

    @Override
    public Observable<BaseBeanResult<List<DiseaseBean>>> getDiseaseList(String keyword) {

        // keyword goes to getDiseaseList unchanged. An empty or null keyword is still sent, and
        // the server decides what it matches.
        return Api.getInstance()
                .retrofit
                .create(HomeService.class)
                .getDiseaseList(keyword)
                .map(new Func1<BaseBeanResult<List<DiseaseBean>>, BaseBeanResult<List<DiseaseBean>>>() {
                    @Override
                    public BaseBeanResult<List<DiseaseBean>> call(BaseBeanResult<List<DiseaseBean>> httpResult) {
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<List<DiseaseBean>>>io_main());
    }
}
