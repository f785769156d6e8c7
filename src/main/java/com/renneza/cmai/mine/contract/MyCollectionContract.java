/*
 * Declares an empty presenter, view and model triple that binds the three base types together and
 * declares no methods of its own.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;

public interface MyCollectionContract {
    abstract class Presenter extends BasePresenter<View,Model>{

    }

    interface View extends BaseView{

    }

    interface Model extends BaseModel{

    }
}
