/*
 * Requests the room list from the model and forwards the outcome to the view. A success goes to
 * showTeleconsultationResult, and an error message goes to showErrorTip.
 */
package com.tencent.liteav.meeting.mvp.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.tencent.liteav.meeting.mvp.bean.TeleconsultationBean;
import com.tencent.liteav.meeting.mvp.contract.TeleconsultationContract;

import java.util.List;

/**
 * 远程会诊
 */
public class TeleconsultationPresenter extends TeleconsultationContract.Presenter {


    @Override
    public void getTeleconsultationList() {
        // The subscription is added to mRxManage. It is built with mContext and false as
        // RxSubscriber's constructor arguments.
        mRxManage.add(mModel.getTeleconsultationList().subscribe(new RxSubscriber<BaseBeanResult<List<TeleconsultationBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<TeleconsultationBean>> listBaseBeanResult) {
                // Passes the whole wrapper on, so the view handles null or empty data itself.
                mView.showTeleconsultationResult(listBaseBeanResult);
            }

            @Override
            protected void _onError(String message) {
                // The activity's showErrorTip has an empty body, so errors show nothing there.
                mView.showErrorTip(message);
            }
        }));

    }
}
