/*
 * Loads a medical detail by name, sends a star request by id, and runs a share request. Each one
 * subscribes to an observable from the inherited mModel and forwards the result unchanged to the
 * inherited mView. All three subscriptions are added to mRxManage. Every failure reaches the view
 * only as a message string through showErrorTip. The calls share no state, and the presenter sets
 * no order on them.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.MedicalDetailBean;
import com.renneza.cmai.knowledge.contract.MedicalDetailContract;

import java.util.List;

public class MedicalDetailPresenter extends MedicalDetailContract.Presenter {

    @Override
    public void getMedicalDetail(String name) {
        // The list arrives still inside its BaseBeanResult wrapper, so the view must unpack and
        // check it. An empty or null list is not filtered here.
        mRxManage.add(mModel.getMedicalDetail(name).subscribe(new RxSubscriber<BaseBeanResult<List<MedicalDetailBean>>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<List<MedicalDetailBean>> bean) {
                mView.showMedicalDetail(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void ycStar(String id) {
        // This is the only call in this presenter whose subscriber gets true as its second
        // argument, and the raw BaseBeanResult carries no typed payload.
        mRxManage.add(mModel.ycStar(id).subscribe(new RxSubscriber<BaseBeanResult>(mContext, true) {
            @Override
            protected void _onNext(BaseBeanResult baseBeanResult) {
                mView.showStarResult(baseBeanResult);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void share() {
        // share() is called without an id, and its Boolean wrapper is passed on to the view
        // unread.
        mRxManage.add(mModel.share().subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<Boolean> b) {
                mView.showShareResult(b);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
