/*
 * Declares a paged fetch of collected items. The presenter takes a page index, a page size and a
 * type string, and the model's call takes the same three parameters. The view receives one
 * CollectBean-wrapped result in showCollectList.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.bean.CollectBean;

import rx.Observable;

public interface CollectBookContract {
    abstract  class Presenter extends BasePresenter<View, Model>{
        public abstract void getCollectList(int pageIndex,int pageSize,String type);
    }

    interface View extends BaseView{
        void showCollectList(BaseBeanResult<CollectBean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<CollectBean>> getCollectList(int pageIndex,int pageSize,String type);

    }
}
