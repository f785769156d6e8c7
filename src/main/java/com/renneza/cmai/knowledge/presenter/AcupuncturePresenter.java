/*
 * Loads the acupuncture list for a KnowledgeBody query and hands the response to the view. The
 * subscription is registered with mRxManage, and a failure reaches the view as a message through
 * showErrorTip.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.AcupunctureContract;

public class AcupuncturePresenter extends AcupunctureContract.Presenter {
    @Override
    public void getAcupunctureList(KnowledgeBody body) {
        // The body goes to the model unchanged, and the view must read the result's status and
        // contents itself.
        mRxManage.add(mModel.getAcupunctureList(body)
                .subscribe(new RxSubscriber<BaseBeanResult<AcupunctureBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<AcupunctureBean> acupunctureBeanBaseBeanResult) {
                        mView.showAcupunctureList(acupunctureBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
