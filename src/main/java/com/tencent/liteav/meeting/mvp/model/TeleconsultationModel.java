/*
 * Fetches the remote-consultation room list for the presenter. It creates a MeetingService from
 * the shared Retrofit instance and calls its list endpoint. The stream then goes through
 * RxSchedulers.io_main before being returned.
 */
package com.tencent.liteav.meeting.mvp.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.tencent.liteav.meeting.mvp.apiservice.MeetingService;
import com.tencent.liteav.meeting.mvp.bean.TeleconsultationBean;
import com.tencent.liteav.meeting.mvp.contract.TeleconsultationContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 远程会诊
 */
public class TeleconsultationModel implements TeleconsultationContract.Model {

    /**
     * 远程会诊列表
     */
    @Override
    public Observable<BaseBeanResult<List<TeleconsultationBean>>> getTeleconsultationList() {
        // A new service proxy is created from the shared Retrofit instance on every call.
        return Api.getInstance().retrofit.create(MeetingService.class)
                .getTeleconsultationList()
                .map(new Func1<BaseBeanResult<List<TeleconsultationBean>>, BaseBeanResult<List<TeleconsultationBean>>>() {
                    @Override
                    public BaseBeanResult<List<TeleconsultationBean>> call(BaseBeanResult<List<TeleconsultationBean>> listBaseBeanResult) {
                        return listBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
