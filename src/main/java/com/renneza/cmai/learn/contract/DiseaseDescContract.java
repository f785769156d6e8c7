/*
 * Declares an MVP View, Model and Presenter with no members of their own; everything they offer
 * comes from BaseView, BaseModel and BasePresenter.
 */
package com.renneza.cmai.learn.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;

public interface DiseaseDescContract {
    interface View extends BaseView{

    }

    interface Model extends BaseModel{

    }

    abstract class Presenter extends BasePresenter<View,Model>{

    }
}
