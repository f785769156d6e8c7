/*
 * Loads the book list for a KnowledgeBody query and forwards the response to the view. The
 * subscription goes into mRxManage, and errors go to showErrorTip.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.BookContract;

public class BookPresenter extends BookContract.Presenter {
    @Override
    public void getBookList(KnowledgeBody body) {
        // The view receives the full BaseBeanResult, including a result with no books in it.
        mRxManage.add(mModel.getBookList(body)
                .subscribe(new RxSubscriber<BaseBeanResult<BookBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<BookBean> bookBeanBaseBeanResult) {
                        mView.showBookList(bookBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
