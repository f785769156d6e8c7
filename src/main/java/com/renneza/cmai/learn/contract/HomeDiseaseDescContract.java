/*
 * Groups the View, Model and Presenter for one DiseaseDescBean. The request is made by disease
 * name, not by id, and the result goes to showStudyDesc.
 */
package com.renneza.cmai.learn.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.learn.bean.DiseaseDescBean;

import rx.Observable;

public interface HomeDiseaseDescContract {
    interface View extends BaseView{
        void showStudyDesc(BaseBeanResult<DiseaseDescBean> result);
    }

    interface Model extends BaseModel{
        /**
         * Same signature shape as HomeService.getStudyDesc, which sends the name under the key
         * jiBing.
         */
        Observable<BaseBeanResult<DiseaseDescBean>>getStudyDesc(String diseaseName);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getStudyDesc(String diseaseName);
    }
}
