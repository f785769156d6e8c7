/*
 * Reads the task list from MineService.getTaskList and sends a single taskId to
 * MineService.getIntegral. Both calls return the BaseBeanResult as received, with the
 * RxSchedulers.io_main transformer applied, and the class holds no state between them.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.bean.TaskBean;
import com.renneza.cmai.mine.contract.TaskContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TaskModel implements TaskContract.Model {
    @Override
    public Observable<BaseBeanResult<List<TaskBean>>> getTaskList() {
        // The list comes back as BaseBeanResult<List<TaskBean>>; an empty list or missing data is
        // passed on as is, since nothing here inspects the payload.
        return Api.getInstance().retrofit.create(MineService.class)
                .getTaskList()
                .map(new Func1<BaseBeanResult<List<TaskBean>>, BaseBeanResult<List<TaskBean>>>() {
                    @Override
                    public BaseBeanResult<List<TaskBean>> call(BaseBeanResult<List<TaskBean>> listBaseBeanResult) {
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<List<TaskBean>>>io_main());
    }

    /**
     * taskId is sent without any check. Every subscription issues another getIntegral request, so
     * retrying repeats the call rather than replaying a result.
     */
    @Override
    public Observable<BaseBeanResult<Boolean>> getIntegral(String taskId) {
        // Each call builds a new MineService proxy from the shared Retrofit instance before
        // issuing the request.
        return Api.getInstance().retrofit.create(MineService.class)
                .getIntegral(taskId)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult<Boolean>>io_main());
    }
}
