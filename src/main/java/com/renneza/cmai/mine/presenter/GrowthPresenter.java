/*
 * Fetches level data in one request and passes it to the view through showLevelResult, or passes
 * the error message to showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.contract.GrowthContract;

import java.util.Map;

/**
 * <p>描述：成长值</p>
 */
public class GrowthPresenter extends GrowthContract.Presenter {
    @Override
    public void getLevel() {
        // The payload is a map from String keys to Integer values and is passed on untouched, so
        // the view reads whatever keys it needs.
        mRxManage.add(mModel.getLevel().subscribe(new RxSubscriber<BaseBeanResult<Map<String, Integer>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Map<String, Integer>> result) {
                mView.showLevelResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
