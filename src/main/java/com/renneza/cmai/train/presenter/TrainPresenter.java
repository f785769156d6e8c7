/*
 * Loads the home page's yearly training statistics: subscribes to the model's getStaisticsBean,
 * keeps the subscription in mRxManage and calls showStatisticsResult with the result or
 * showErrorTip with the error message.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.train.bean.TrainStatisticsBean;
import com.renneza.cmai.train.contract.TrainContract;

public class TrainPresenter extends TrainContract.Presenter {
    @Override
    public void getStatistics(String year) {
        mRxManage.add(mModel.getStaisticsBean(year)
                .subscribe(new RxSubscriber<BaseBeanResult<TrainStatisticsBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<TrainStatisticsBean> trainStatisticsBeanBaseBeanResult) {
                        // The whole wrapper is passed on without checking its status or data.
                        mView.showStatisticsResult(trainStatisticsBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
