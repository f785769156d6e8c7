/*
 * Connects the disease detail view to its model with two requests: the detail for a disease name,
 * and share. Both subscriptions are registered with mRxManage, each success goes to its own show
 * method, and both errors go to showErrorTip.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.DieaseDetail;
import com.renneza.cmai.knowledge.contract.DieaseContract;

public class DieasePresenter extends DieaseContract.Presenter {
    @Override
    public void getDiseaseDetail(String diseaseName) {
        // diseaseName is passed on unchecked. The view gets the whole BaseBeanResult and must read
        // its status itself.
        mRxManage.add(mModel.getDiseaseDetail(diseaseName)
                .subscribe(new RxSubscriber<BaseBeanResult<DieaseDetail>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<DieaseDetail> resultBean) {
                        mView.showDieaseDetail(resultBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void share() {
        // share is independent of getDiseaseDetail, so the two can be called in either order and
        // their results arrive separately.
        mRxManage.add(mModel.share()
                .subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<Boolean> booleanBaseBeanResult) {
                        mView.showShareResult(booleanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
