/*
 * Loads the formula list for one disease id from HomeDiseaseModel. The whole result goes to the
 * view's showFangZhengList and errors go to showErrorTip. The subscription is kept in mRxManage,
 * which comes from the contract's Presenter base.
 */
package com.renneza.cmai.learn.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.learn.bean.FangZhengBean;
import com.renneza.cmai.learn.contract.HomeDiseaseContract;

import java.util.List;

public class HomeDiseasePresenter extends HomeDiseaseContract.Presenter {
    @Override
    public void getFangZhengList(String diseaseId) {
        // The request starts only when subscribed here; the id reaches the model unchanged.
        mRxManage.add(mModel.getFangZhengList(diseaseId).subscribe(new RxSubscriber<BaseBeanResult<List<FangZhengBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<FangZhengBean>> result) {
                mView.showFangZhengList(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
