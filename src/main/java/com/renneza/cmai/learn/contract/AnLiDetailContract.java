/*
 * Groups the View, Model and Presenter for the screen showing one MedicalBean. The Presenter's two
 * abstract methods match the Model's two Observable methods one to one and the View's two show
 * callbacks. The Model's signatures match HomeService.getAnLiDetail and star.
 */
package com.renneza.cmai.learn.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;

import rx.Observable;

public interface AnLiDetailContract {
    interface View extends BaseView{
        void showDetailResult(BaseBeanResult<FangZhengDetailBean.MedicalBean> result);
        /**
         * Gets the whole BaseBeanResult, not just the Boolean.
         */
        void showStarResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<FangZhengDetailBean.MedicalBean>>getAnLiDetail(String medicalNotesId);
        Observable<BaseBeanResult<Boolean>>star(String medicalNotesId);

    }

    /**
     * Subclasses implement both methods, which take the same medicalNotesId string as the Model.
     */
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getAnLiDetail(String medicalNotesId);
        public abstract void star(String medicalNotesId);
    }
}
