/*
 * Feeds the history screen two independent requests: statistics for a year go to
 * showStatisticsResult, and a page of history records goes to showTrainHistory. Each subscription
 * is added to mRxManage and each failure reaches showErrorTip, so errors from either request share
 * one view callback and cannot be told apart by source there.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.train.bean.TrainHistoryBean;
import com.renneza.cmai.train.bean.TrainStatisticsBean;
import com.renneza.cmai.train.contract.TrainHistoryContract;

/**
 * 训练历史记录 统计数据
 * 训练历史记录
 */

public class TrainHistoryPresenter extends TrainHistoryContract.Presenter {
    @Override
    public void getStatistics(String year) {
        // Same subscriber setup as TrainPresenter.getStatistics; the year string is passed to the
        // model unchanged.
        mRxManage.add(mModel.getStaisticsBean(year)
                .subscribe(new RxSubscriber<BaseBeanResult<TrainStatisticsBean>>(mContext, false) {

                    @Override
                    protected void _onNext(BaseBeanResult<TrainStatisticsBean> trainStatisticsBeanBaseBeanResult) {
                        mView.showStatisticsResult(trainStatisticsBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));

    }

    /**
     * page, pageSize and year are passed through as given; paging state is kept by the caller,
     * not here.
     */
    @Override
    public void getTrainHistory(int page, int pageSize, String year) {
        mRxManage.add(mModel.getTrainHistory(page, pageSize, year)
                .subscribe(new RxSubscriber<BaseBeanResult<TrainHistoryBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<TrainHistoryBean> historyBeanBaseBeanResult) {
                        // The presenter keeps no list of earlier pages; each page's result is
                        // passed on by itself.
                        mView.showTrainHistory(historyBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
