/*
 * Requests the analysis of a training record and hands it to the view: the subscription joins
 * mRxManage, results go to showBzfxResult and failures go to showErrorTip as a message string.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.train.bean.TrainAnalyseBean;
import com.renneza.cmai.train.contract.TrainAnalyseContract;

/**
 * 训练记录分析  presenter
 */
public class TrainAnalysePresenter extends TrainAnalyseContract.Presenter {

    @Override
    public void getBzfxResult(String id) {
        // The id parameter is passed to the model, where it becomes the historyId of
        // getBzfxResult.
        mRxManage.add(mModel.getBzfxResult(id)
                .subscribe(new RxSubscriber<BaseBeanResult<TrainAnalyseBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<TrainAnalyseBean> baseBeanResult) {
                        mView.showBzfxResult(baseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));


    }
}
