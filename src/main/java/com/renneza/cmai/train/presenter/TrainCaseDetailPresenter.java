/*
 * Drives the training case screen: getTrainCase loads a case for showTrainCase, and submitTrain
 * sends a TrainResultBody and passes the Integer-bearing reply to showSubmitResult. Both
 * subscriptions go into mRxManage and both report failures through showErrorTip; the calls are
 * independent, so nothing here forces a case to be loaded before submitting.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.train.bean.TrainCaseBean;
import com.renneza.cmai.train.body.TrainResultBody;
import com.renneza.cmai.train.contract.TrainCaseDetailContract;

public class TrainCaseDetailPresenter extends TrainCaseDetailContract.Presenter {

    @Override
    public void getTrainCase() {
        mRxManage.add(mModel.getTrainCase()
                .subscribe(new RxSubscriber<BaseBeanResult<TrainCaseBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<TrainCaseBean> trainCaseBeanBaseBeanResult) {
                        mView.showTrainCase(trainCaseBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));

    }

    @Override
    public void submitTrain(TrainResultBody trainResultBody) {
        mRxManage.add(mModel.submitTrain(trainResultBody)
                .subscribe(new RxSubscriber<BaseBeanResult<Integer>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseBeanResult<Integer> submitResult) {
                      // The Integer inside the reply is not read here; the view gets the whole
                      // wrapper.
                      mView.showSubmitResult(submitResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
