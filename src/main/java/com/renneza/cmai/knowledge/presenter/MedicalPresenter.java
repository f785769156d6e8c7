/*
 * Fetches a medical list for the filters in a KnowledgeBody and passes the wrapped MedicalBean
 * result straight to the view, or the error message to showErrorTip; the subscription is added to
 * mRxManage.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.MedicalContract;

public class MedicalPresenter extends MedicalContract.Presenter {
    @Override
    public void getMedidcalList(KnowledgeBody knowledgeBody) {
        // The view-facing getMedidcalList delegates to the model's getMedicalList.
        mRxManage.add(mModel.getMedicalList(knowledgeBody).subscribe(new RxSubscriber<BaseBeanResult<MedicalBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<MedicalBean> baseResult) {

                mView.showMedicalList(baseResult);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }
}
