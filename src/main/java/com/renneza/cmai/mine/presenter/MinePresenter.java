/*
 * Loads collection counts for its view. getCollectNum asks the model for a List of CollectNumBean
 * and forwards it to showNumResult, or forwards the error message to showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.CollectNumBean;
import com.renneza.cmai.mine.contract.MineContract;

import java.util.List;

/**
 * <p>描述：我的模块P层</p>
 */
public class MinePresenter extends MineContract.Presenter {
    @Override
    public void getCollectNum() {
        // Each call issues one request and adds one more subscription to mRxManage.
        mRxManage.add(mModel.getCollectNum().subscribe(new RxSubscriber<BaseBeanResult<List<CollectNumBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<CollectNumBean>> result) {
                mView.showNumResult(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
