/*
 * Searches medical entries with a KnowledgeBody through the model's getMedicalList, forwarding the
 * MedicalBean result unchanged to showMedicalList or a failure message to showErrorTip.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchMedicalContract;

public class SearchMedicalPresenter extends SearchMedicalContract.Presenter {
    @Override
    public void getMedidcalList(KnowledgeBody knowledgeBody) {
        // The subscription is added to mRxManage like the other requests shown.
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
