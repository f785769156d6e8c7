/*
 * Loads the teleconsultation list in one request with no paging or filter arguments. It hands the
 * List of TeleconsultationBean to showTeleconsultationResult, or the error message to
 * showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.TeleconsultationBean;
import com.renneza.cmai.mine.contract.TeleconsultationContract;

import java.util.List;

/**
 * <p>描述：远程会诊列表</p>
 */
public class TeleconsultationPresenter extends TeleconsultationContract.Presenter {
    @Override
    public void getTeleconsultationList() {
        // Each call adds a new subscription to mRxManage, so calling twice can deliver two results
        // to the view.
        mRxManage.add(mModel.getTeleconsultationList().subscribe(new RxSubscriber<BaseBeanResult<List<TeleconsultationBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<TeleconsultationBean>> result) {
                mView.showTeleconsultationResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
