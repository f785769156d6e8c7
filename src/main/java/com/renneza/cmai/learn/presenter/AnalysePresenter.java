/*
 * Loads the analysis for one medical note id from AnalyseModel. It delivers the full result to the
 * view's showDetail and any error message to showErrorTip. Each subscription is added to mRxManage
 * from the contract's Presenter base.
 */
package com.renneza.cmai.learn.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.learn.bean.AnalyseBean;
import com.renneza.cmai.learn.contract.AnalyseContract;

public class AnalysePresenter extends AnalyseContract.Presenter {
    @Override
    public void getAnalyseDetail(String medicalNoteId) {
        // Subscribing starts the request; the id is passed to the model as given.
        mRxManage.add(mModel.getAnalyseDetail(medicalNoteId).subscribe(new RxSubscriber<BaseBeanResult<AnalyseBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<AnalyseBean> result) {
                mView.showDetail(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
