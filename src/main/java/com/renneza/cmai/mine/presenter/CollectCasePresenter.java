/*
 * Requests one page of collected entries. getCollectList passes page, pageSize and type straight
 * to the model, then delivers the CollectBean result through showCollectList and any failure
 * message through showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectCaseContract;

/**
 * <p>描述：病例收藏列表</p>
 */
public class CollectCasePresenter extends CollectCaseContract.Presenter {
    @Override
    public void getCollectList(int page, int pageSize, String type) {
        // The type string is not checked here, so null or empty values are sent to the model
        // unchanged.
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
