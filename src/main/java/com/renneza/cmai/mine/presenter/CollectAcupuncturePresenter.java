/*
 * Loads one page of a collected-items list. getCollectList passes page, pageSize and type to the
 * model unchanged and hands the CollectBean result to showCollectList, or the error message to
 * showErrorTip.
 */
package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectAcupunctureContract;

/**
 * <p>描述：针灸收藏列表</p>
 */
public class CollectAcupuncturePresenter extends CollectAcupunctureContract.Presenter {
    @Override
    public void getCollectList(int page, int pageSize, String type) {
        // No paging state is kept here, so the caller must track which page it asked for.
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
