/*
 * Declares the MVP types for an acupuncture detail screen. It has three requests: a detail lookup
 * by a xuewei string, a share request with no arguments, and a star request by id. The result type
 * of each model Observable matches the argument of one view callback.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.AcupunctureDetailBean;

import rx.Observable;

/**
 *针灸详情
 */
public interface AcupunctureDetailContract {
    interface View extends BaseView{
        void showAcupunctureDetail(BaseBeanResult<AcupunctureDetailBean> result);
        void showShareResult(BaseBeanResult<Boolean> result);
        /**
         * Takes a raw BaseBeanResult, matching zjStar below, so the compiler checks no payload
         * type for the star result.
         */
        void showStarResult(BaseBeanResult result);
    }
    interface Model extends BaseModel{
        Observable<BaseBeanResult<AcupunctureDetailBean>> getAcupunctureDetail(String xuewei);
        Observable<BaseBeanResult<Boolean>> share();
        Observable<BaseBeanResult> zjStar(String id);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAcupunctureDetail(String xuewei);
        public abstract void share();
        public abstract void zjStar(String id);
    }
}
