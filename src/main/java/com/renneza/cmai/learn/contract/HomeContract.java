/*
 * Groups the View, Model and Presenter for the disease list: one request searches by keyword and
 * one fetches the hot list. Both return the same BaseBeanResult of a DiseaseBean list but report
 * through separate View callbacks.
 */
package com.renneza.cmai.learn.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.learn.bean.DiseaseBean;

import java.util.List;

import rx.Observable;

public interface HomeContract {
    interface View extends BaseView{
        void showListResult(BaseBeanResult<List<DiseaseBean>> result);
        /**
         * A separate callback lets the hot list and the search results be handled on their own,
         * although the payload type is the same.
         */
        void showHotListResult(BaseBeanResult<List<DiseaseBean>> result);
    }

    interface Model extends BaseModel{
        /**
         * Same Observable type as HomeService.getDiseaseList, which sends the string as keyWord.
         */
        Observable<BaseBeanResult<List<DiseaseBean>>>getDiseaseList(String keyword);
        Observable<BaseBeanResult<List<DiseaseBean>>>getHotDiseaseList();
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getDiseaseList(String keyword);
        public abstract void getHotDiseaseList();
    }
}
