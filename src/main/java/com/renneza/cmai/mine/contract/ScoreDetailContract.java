/*
 * Declares a paged fetch of score details, where the presenter and the model both take a page
 * index and a page size. The view receives a result wrapping one ScoreDetailBean in
 * showScoreDetail.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.bean.ScoreDetailBean;

import rx.Observable;

public interface ScoreDetailContract {
    abstract  class Presenter extends BasePresenter<View, Model>{
        public abstract void getScoreDetail(int pageIndex,int pageSize);


    }

    interface View extends BaseView{
        void showScoreDetail(BaseBeanResult<ScoreDetailBean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<ScoreDetailBean>> getScoreDetail(int pageIndex,int pageSize);
    }
}
