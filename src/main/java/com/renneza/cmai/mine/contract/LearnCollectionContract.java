package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.bean.CollectLearnBean;

import java.util.List;

import rx.Observable;

public interface LearnCollectionContract {
    abstract  class Presenter extends BasePresenter<View, Model>{
        /**
         * keyWord is a String passed straight to the model. The whole list comes back with no
         * paging parameters, unlike the Collect contracts.
         */
        public abstract void getCollectLearnList(String keyWord);
    }

    interface View extends BaseView{
        void showCollectResult(BaseBeanResult<List<CollectLearnBean>> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<List<CollectLearnBean>>> getCollectLearnList(String keyWord);
    }
}
