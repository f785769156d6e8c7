/*
 * Groups the View, Model and Presenter that load the FangZhengBean list for one disease id. The
 * Presenter's method, the Model's Observable and the View's showFangZhengList all carry the same
 * payload type.
 */
package com.renneza.cmai.learn.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.learn.bean.FangZhengBean;

import java.util.List;

import rx.Observable;

public interface HomeDiseaseContract {
    interface View extends BaseView{
        void showFangZhengList(BaseBeanResult<List<FangZhengBean>> result);
    }

    interface Model extends BaseModel{
        /**
         * Same shape as HomeService.getFangZhengList, which takes its string as the query value
         * jiBingId.
         */
        Observable<BaseBeanResult<List<FangZhengBean>>>getFangZhengList(String diseaseId);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getFangZhengList(String diseaseId);
    }
}
