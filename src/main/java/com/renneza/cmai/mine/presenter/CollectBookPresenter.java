/*
 * Fetches one page of collected items selected by type. It forwards page, pageSize and type to the
 * model as given and gives the CollectBean result to showCollectList, or the error message to
 * showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectBookContract;

/**
 * <p>描述：本草收藏列表</p>
 */
public class CollectBookPresenter extends CollectBookContract.Presenter {
    @Override
    public void getCollectList(int page, int pageSize, String type) {
        // Nothing here checks the page values, so 0 or negative numbers reach the model unchanged.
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
