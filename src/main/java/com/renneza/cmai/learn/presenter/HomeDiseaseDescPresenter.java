/*
 * Sends a disease name to HomeDiseaseDescModel and passes the description result to the view's
 * showStudyDesc. Failures reach showErrorTip as a message. The subscription is held in mRxManage
 * from the contract's Presenter base.
 */
package com.renneza.cmai.learn.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.learn.bean.DiseaseDescBean;
import com.renneza.cmai.learn.contract.HomeDiseaseDescContract;

public class HomeDiseaseDescPresenter extends HomeDiseaseDescContract.Presenter {

    @Override
    public void getStudyDesc(String diseaseName) {
        // Each call adds a new subscription, so calling twice sends two requests and the view gets
        // two results.
        mRxManage.add(mModel.getStudyDesc(diseaseName).subscribe(new RxSubscriber<BaseBeanResult<DiseaseDescBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<DiseaseDescBean> result) {
                mView.showStudyDesc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
