/*
 * Runs a book search with the criteria in a KnowledgeBody, registers the subscription with
 * mRxManage, and passes the BookBean result unchanged to showBookList or any failure as a message
 * string to showErrorTip.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchBookContract;

public class SearchBookPresenter extends SearchBookContract.Presenter {
    @Override
    public void getBookList(KnowledgeBody knowledgeBody) {
        mRxManage.add(mModel.getBookList(knowledgeBody).subscribe(new RxSubscriber<BaseBeanResult<BookBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseBeanResult<BookBean> baseStatusBean) {
                // Whatever the wrapper holds, empty or not, reaches the view as is.
                mView.showBookList(baseStatusBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
