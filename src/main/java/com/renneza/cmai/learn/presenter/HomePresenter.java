/*
 * Drives the home screen's two list requests through HomeModel: the hot disease list and a keyword
 * search. Each method subscribes, stores the subscription in mRxManage, and sends the result to
 * its own view callback. Errors from both requests go to the one showErrorTip.
 */
package com.renneza.cmai.learn.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.learn.bean.DiseaseBean;
import com.renneza.cmai.learn.contract.HomeContract;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getHotDiseaseList() {
        // Hot list results go to showHotListResult, kept apart from search results even though the
        // type is the same.
        mRxManage.add(mModel.getHotDiseaseList().subscribe(new RxSubscriber<BaseBeanResult<List<DiseaseBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<DiseaseBean>> result) {
                mView.showHotListResult(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getDiseaseList(String keyword) {
        // Each keyword adds a new subscription. If two searches overlap, results reach
        // showListResult in the order they finish.
        mRxManage.add(mModel.getDiseaseList(keyword).subscribe(new RxSubscriber<BaseBeanResult<List<DiseaseBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<DiseaseBean>> result) {
                mView.showListResult(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
