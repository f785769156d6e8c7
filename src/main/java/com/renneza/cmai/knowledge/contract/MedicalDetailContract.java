/*
 * Declares the MVP types for a medical-case detail screen. It has a detail lookup by a name string
 * that returns a List of MedicalDetailBean, a share request without arguments, and a star request
 * through ycStar by id.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.MedicalDetailBean;

import java.util.List;

import rx.Observable;

/**
 * 医案详情
 */
public interface MedicalDetailContract {

    interface View extends BaseView{
        void showMedicalDetail(BaseBeanResult<List<MedicalDetailBean>> result);
        void showShareResult(BaseBeanResult<Boolean> result);
        void showStarResult(BaseBeanResult result);
    }
    interface Model extends BaseModel{
        Observable<BaseBeanResult<List<MedicalDetailBean>>> getMedicalDetail(String name);
        Observable<BaseBeanResult<Boolean>> share();
        /**
         * Raw BaseBeanResult, so the star response fixes no payload type; showStarResult accepts
         * it unchanged.
         */
        Observable<BaseBeanResult> ycStar(String id);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMedicalDetail(String name);
        public abstract void share();
        public abstract void ycStar(String id);
    }
}
