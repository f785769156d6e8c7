/*
 * Runs the disease search for the view: subscribes to the model's observable, registers the
 * subscription with mRxManage and routes a result to showListResult or an error message to
 * showErrorTip.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.train.bean.DiseaseBean;
import com.renneza.cmai.train.contract.DiseaseSelectContract;

import java.util.List;

/**
 * 功能检索 Presenter
 */
public class DiseaseSelectPresenter extends DiseaseSelectContract.Presenter {

    @Override
    public void getDiseaseList(String query) {
        mRxManage.add(mModel.getDiseaseList(query)
                .subscribe(new RxSubscriber<BaseBeanResult<List<DiseaseBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<List<DiseaseBean>> listBaseBeanResult) {
                        mView.showListResult(listBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
