/*
 * Declares how one prescription string becomes a list of KaiFangBean entries, the same type
 * TrainResultBody holds in zuchengList. The Presenter's turnKaiFang takes the string, the Model's
 * same-named method returns an RxJava Observable, and showTurnResult gives the wrapper to the
 * View.
 */
package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.KaiFangBean;

import java.util.List;

import rx.Observable;

public interface KaiFangContract {
    interface Model extends BaseModel {
        Observable<BaseBeanResult<List<KaiFangBean>>> turnKaiFang(String prescription);
    }

    interface View extends BaseView {
        void showTurnResult(BaseBeanResult<List<KaiFangBean>> baseBeanResult);
    }

    abstract class Presenter extends BasePresenter<KaiFangContract.View, KaiFangContract.Model> {
        public abstract void turnKaiFang(String prescription);
    }
}
