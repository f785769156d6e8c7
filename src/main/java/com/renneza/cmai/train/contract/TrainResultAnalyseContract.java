/*
 * Declares empty Model, View and Presenter roles. They only inherit the base types, so
 * implementers get nothing beyond what BaseModel, BaseView and BasePresenter define.
 */
package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;

public interface TrainResultAnalyseContract {
    interface Model extends BaseModel {

    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<TrainResultAnalyseContract.View, TrainResultAnalyseContract.Model> {

    }
}
