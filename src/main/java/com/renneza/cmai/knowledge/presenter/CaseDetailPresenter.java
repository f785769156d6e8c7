/*
 * Drives the case detail screen with three requests: the case detail list for a title and disease
 * name, a star for an id, and share. Each request subscribes an RxSubscriber to the model's
 * Observable, registers it with mRxManage, and forwards success to its own show method on mView.
 * Every failure goes to the same showErrorTip.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.CaseDetailBean;
import com.renneza.cmai.knowledge.contract.CaseDetailContract;

import java.util.List;

public class CaseDetailPresenter extends CaseDetailContract.Presenter {
    @Override
    public void getCaseDetail(String title, String diseaseName) {
        // title and diseaseName are passed to the model in this order. The List result goes to the view
        // whole, even when it is empty.
        mRxManage.add(mModel.getCaseDetail(title, diseaseName)
                .subscribe(new RxSubscriber<BaseBeanResult<List<CaseDetailBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<List<CaseDetailBean>> listBaseBeanResult) {
                        mView.showCaseDetail(listBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures from all three requests share this call, so the message is the
                        // only clue to which request failed.
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void yaStar(String id) {
        // yaStar takes only the id, not diseaseName, and passes true to RxSubscriber unlike the other
        // two requests.
        mRxManage.add(mModel.yaStar(id)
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
        // share takes no input, and its Boolean result goes to showShareResult whole.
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
