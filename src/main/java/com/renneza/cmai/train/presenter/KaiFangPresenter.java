/*
 * Converts a prescription through the model and shows the outcome: the subscription is kept in
 * mRxManage, the BaseBeanResult goes to showTurnResult and an error message goes to showErrorTip.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.train.bean.KaiFangBean;
import com.renneza.cmai.train.contract.KaiFangContract;

import java.util.List;

/**
 * 转换 方证开方的 presenter
 */
public class KaiFangPresenter extends KaiFangContract.Presenter {
    @Override
    public void turnKaiFang(String prescription) {
        mRxManage.add(mModel.turnKaiFang(prescription)
                .subscribe(new RxSubscriber<BaseBeanResult<List<KaiFangBean>>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseBeanResult<List<KaiFangBean>> listBaseBeanResult) {
                        mView.showTurnResult(listBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
