/*
 * Gets one page of the collect list for a given type. It passes page, pageSize and type through
 * unchanged and sends the CollectBean result to showCollectList, or the error message to
 * showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectReipeContract;

/**
 * <p>描述：藥膳食谱收藏列表</p>
 */
public class CollectReipePresenter extends CollectReipeContract.Presenter {
    @Override
    public void getCollectList(int page, int pageSize, String type) {
        // The whole result is handed over, so the view has to merge pages itself.
        mRxManage.add(mModel.getCollectList(page, pageSize, type).subscribe(new RxSubscriber<BaseBeanResult<CollectBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<CollectBean> result) {
                mView.showCollectList(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
