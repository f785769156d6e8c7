/*
 * Searches FangZhengBean entries by name for the view, holding the subscription in mRxManage and
 * delivering the whole BaseBeanResult to showSearchList or the error text to showErrorTip.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.train.bean.FangZhengBean;
import com.renneza.cmai.train.contract.FangZhengContract;

import java.util.List;

/**
 * 设置 方证选择
 */
public class FangZhengSelectPresenter extends FangZhengContract.Presenter {
    @Override
    public void searchFangZhengList(String name) {
        mRxManage.add(mModel.searchFangZhengList(name)
                .subscribe(new RxSubscriber<BaseBeanResult<List<FangZhengBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<List<FangZhengBean>> listBaseBeanResult) {
                        // The wrapper goes to the view unopened; the presenter does no status or
                        // empty-list check.
                        mView.showSearchList(listBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
