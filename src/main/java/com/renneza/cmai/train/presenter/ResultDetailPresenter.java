/*
 * Loads one training result by id for the detail view, adding the subscription to mRxManage and
 * sending the BaseBeanResult to showResultDetail or the error message to showErrorTip.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.train.bean.TrainResultBean;
import com.renneza.cmai.train.contract.ResultDetailContract;

/**
 * 训练结果 详情界面  Presenter
 */
public class ResultDetailPresenter extends ResultDetailContract.Presenter {

    @Override
    public void getResultDetail(String id) {
        mRxManage.add(mModel.getResultDetail(id)
                .subscribe(new RxSubscriber<BaseBeanResult<TrainResultBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<TrainResultBean> resultDetailBaseBeanResult) {
                        // Forwarded whole; the presenter does not check the result's status or
                        // data before display.
                        mView.showResultDetail(resultDetailBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));

    }
}
