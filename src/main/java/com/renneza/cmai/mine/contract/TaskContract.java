/*
 * Declares two requests: listing tasks, and claiming integral for a task given its id string. The
 * list arrives in showTaskResult as a List of TaskBean, and the claim's Boolean-wrapped result
 * arrives in showIntegralResult, with each matched by a model Observable.
 */
package com.renneza.cmai.mine.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.bean.TaskBean;

import java.util.List;

import rx.Observable;

public interface TaskContract {
    abstract  class Presenter extends BasePresenter<View, Model>{
        public abstract void getTaskList();

        public abstract void getIntegral(String taskId);
    }

    interface View extends BaseView{
        void showTaskResult(BaseBeanResult<List<TaskBean>> result);

        void showIntegralResult(BaseBeanResult<Boolean> result);
    }

    interface Model extends BaseModel{
        Observable<BaseBeanResult<List<TaskBean>>> getTaskList();

        Observable<BaseBeanResult<Boolean>> getIntegral(String taskId);
    }
}
