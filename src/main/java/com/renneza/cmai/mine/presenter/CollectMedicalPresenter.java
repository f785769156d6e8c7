/*
 * Retrieves a page of collected items. It forwards page, pageSize and the type filter to the model
 * and routes the CollectBean result to showCollectList, or the error text to showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectMedicalContract;

/**
 * <p>描述：中医科普收藏列表</p>
 */
public class CollectMedicalPresenter extends CollectMedicalContract.Presenter {
    @Override
    public void getCollectList(int page, int pageSize, String type) {
        // Each call adds a new subscription to mRxManage, so loading the next page does not
        // replace the earlier request.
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
