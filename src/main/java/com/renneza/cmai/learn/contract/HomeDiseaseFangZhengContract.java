/*
 * Groups the View, Model and Presenter for the FangZhengDetailBean list of one disease and one
 * liuJing value. Both are plain strings passed from the Presenter to the Model, and the result
 * goes back to showFangZhengDetail.
 */
package com.renneza.cmai.learn.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;

import java.util.List;

import rx.Observable;

public interface HomeDiseaseFangZhengContract {
    interface View extends BaseView{
        void showFangZhengDetail(BaseBeanResult<List<FangZhengDetailBean>> result);
    }

    interface Model extends BaseModel{
        /**
         * Takes the same two strings in the same order as HomeService.getFangZhengDesc, whose keys
         * are jiBing then liuJing.
         */
        Observable<BaseBeanResult<List<FangZhengDetailBean>>>getFangZhengDetail(String jiBingName,String liuJingName);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * The first parameter is named diseaseName here but jiBingName in the Model; both hold the
         * same value.
         */
        public abstract void getFangZhengDetail(String diseaseName,String liuJingName);
    }
}
