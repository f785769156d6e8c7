/*
 * Declares one request for level data that takes no arguments. The model emits a map from String
 * keys to Integer values, and the view receives that same map-wrapping result in showLevelResult.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;

import java.util.Map;

import rx.Observable;

public interface GrowthContract {
    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getLevel();
    }

    interface View extends BaseView{
        void showLevelResult(BaseBeanResult<Map<String, Integer>> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<Map<String,Integer>>> getLevel();
    }
}
