/*
 * Declares the MVP types for a formula detail screen. It has a lookup by name that returns a List
 * of the Parcelable ReipeDetailBean, a share request, and a star request through fjStar by id.
 * Each model Observable's result type matches one view callback.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.ReipeDetailBean;

import java.util.List;

import rx.Observable;

/**
 *方剂详情
 */
public interface ReipeDetailContract {
    interface View extends BaseView{
        void showReipeDetail(BaseBeanResult<List<ReipeDetailBean>> result);
        void showShareResult(BaseBeanResult<Boolean> result);
        void showStarResult(BaseBeanResult result);
    }
    interface Model extends BaseModel{
        Observable<BaseBeanResult<List<ReipeDetailBean>>> getReipeDetail(String name);
        Observable<BaseBeanResult<Boolean>> share();
        /**
         * Raw BaseBeanResult, so the compiler checks no payload type for the star response.
         */
        Observable<BaseBeanResult> fjStar(String id);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getReipeDetail(String name);
        public abstract void share();
        public abstract void fjStar(String id);
    }
}
