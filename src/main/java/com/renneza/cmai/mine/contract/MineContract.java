/*
 * Declares a request for collect counts that takes no arguments. The model emits a list of
 * CollectNumBean, and the view receives it in showNumResult; KnowledgeCollectContract declares
 * these same signatures.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.bean.CollectNumBean;

import java.util.List;

import rx.Observable;

public interface MineContract {
    abstract  class Presenter extends BasePresenter<View, Model>{
        public abstract void getCollectNum();
    }

    interface View extends BaseView{
        void showNumResult(BaseBeanResult<List<CollectNumBean>> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<List<CollectNumBean>>> getCollectNum();
    }
}
