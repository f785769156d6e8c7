/*
 * Lists tasks and acts on a single task. getTaskList loads a List of TaskBean into showTaskResult,
 * and getIntegral sends a taskId and passes the Boolean result to showIntegralResult. The two
 * calls share no state beyond the inherited model, view, context and subscription manager, so they
 * can run in any order.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.TaskBean;
import com.renneza.cmai.mine.contract.TaskContract;

import java.util.List;

/**
 * <p>描述：成长任务</p>
 */
public class TaskPresenter extends TaskContract.Presenter {
    @Override
    public void getTaskList() {
        // The task list is passed whole, and a successful getIntegral does not reload it, so
        // refreshing the list is left to the view.
        mRxManage.add(mModel.getTaskList().subscribe(new RxSubscriber<BaseBeanResult<List<TaskBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<TaskBean>> result) {
                mView.showTaskResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    /**
     * taskId reaches the model unchanged and unchecked; both requests share showErrorTip, so
     * the error path alone does not tell the view which one failed.
     */
    @Override
    public void getIntegral(String taskId) {
        mRxManage.add(mModel.getIntegral(taskId).subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> result) {
                mView.showIntegralResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
