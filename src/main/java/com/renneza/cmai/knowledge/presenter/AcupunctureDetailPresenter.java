/*
 * Connects the acupuncture detail view to its model. Each public method starts one request,
 * subscribes with an RxSubscriber, and registers the subscription with mRxManage. A successful
 * response goes to the matching show method on mView, and every failure goes to showErrorTip as a
 * message string. mModel, mView, mContext and mRxManage come from the contract's Presenter base
 * and must be set before any method here runs.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.AcupunctureDetailBean;
import com.renneza.cmai.knowledge.contract.AcupunctureDetailContract;

public class AcupunctureDetailPresenter extends AcupunctureDetailContract.Presenter {
    @Override
    public void getAcupunctureDetail(String xuewei) {
        // xuewei is passed to the model as is, and the view receives the whole BaseBeanResult
        // rather than just its payload.
        mRxManage.add(mModel.getAcupunctureDetail(xuewei)
                .subscribe(new RxSubscriber<BaseBeanResult<AcupunctureDetailBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<AcupunctureDetailBean> acupunctureDetailBeanBaseBeanResult) {
                        mView.showAcupunctureDetail(acupunctureDetailBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void zjStar(String id) {
        // The star request passes true as the RxSubscriber's second argument, while the detail and
        // share requests pass false.
        mRxManage.add(mModel.zjStar(id)
                .subscribe(new RxSubscriber<BaseBeanResult>(mContext, true) {
                    @Override
                    protected void _onNext(BaseBeanResult baseBeanResult) {
                        mView.showStarResult(baseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void share() {
        // share takes no argument, and its Boolean result is forwarded whole to showShareResult.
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
