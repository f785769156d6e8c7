/*
 * Declares a keyword search over FangZhengBean items. The Presenter's searchFangZhengList takes
 * the keyword, and the Model's method of the same name yields the wrapped list as an RxJava
 * Observable. The View gets that list in showSearchList.
 */
package com.renneza.cmai.train.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.FangZhengBean;

import java.util.List;

import rx.Observable;

public interface FangZhengContract {
    interface Model extends BaseModel {
        Observable<BaseBeanResult<List<FangZhengBean>>> searchFangZhengList(String keyword);
    }

    interface View extends BaseView {
        void showSearchList(BaseBeanResult<List<FangZhengBean>> baseBeanResult);
    }

    abstract class Presenter extends BasePresenter<FangZhengContract.View, FangZhengContract.Model> {
        public abstract void searchFangZhengList(String keyword);
    }
}
