/*
 * Declares the MVP types for a case detail screen. It has a detail request keyed by two strings, a
 * share request, and a star request through yaStar. Unlike the acupuncture and book detail
 * contracts, the detail arrives as a List of CaseDetailBean inside BaseBeanResult.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.CaseDetailBean;

import java.util.List;

import rx.Observable;

/**
 * 案例详情
 */
public interface CaseDetailContract {

    interface View extends BaseView{
        void showCaseDetail(BaseBeanResult<List<CaseDetailBean>> result);
        void showShareResult(BaseBeanResult<Boolean> result);
        void showStarResult(BaseBeanResult result);
    }
    interface Model extends BaseModel{
        /**
         * The detail is looked up by the case title and its disease name.
         */
        Observable<BaseBeanResult<List<CaseDetailBean>>> getCaseDetail(String title, String diseaseName);
        Observable<BaseBeanResult<Boolean>> share();
        Observable<BaseBeanResult> yaStar(String id);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Mirrors the model method with the same title and diseaseName pair in that order;
         * swapping the two arguments still compiles because both are Strings.
         */
        public abstract void getCaseDetail(String title,String diseaseName);
        public abstract void share();
        public abstract void yaStar(String id);
    }
}
