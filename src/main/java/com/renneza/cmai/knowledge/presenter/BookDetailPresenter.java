/*
 * Drives the book detail screen with four independent requests: the catalogue, the book detail, a
 * star for an id, and share. Each one subscribes an RxSubscriber to the model's Observable, adds
 * the subscription to mRxManage, and routes success to its own show method on mView. Errors from
 * all four share showErrorTip, so the view cannot tell from that call alone which request failed.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.knowledge.bean.BookCatalogueBean;
import com.renneza.cmai.knowledge.bean.BookDetailBean;
import com.renneza.cmai.knowledge.contract.BookDetailContract;

public class BookDetailPresenter extends BookDetailContract.Presenter {
    @Override
    public void getCatalogueList(String id) {
        // The same id parameter is used for both the catalogue and the detail request, but the two
        // are started separately and may finish in either order.
        mRxManage.add(mModel.getCatalogueList(id)
                .subscribe(new RxSubscriber<BaseBeanResult<BookCatalogueBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<BookCatalogueBean> bookCatalogueBeanBaseBeanResult) {
                        mView.showCatalogueList(bookCatalogueBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void getBookDetail(String id) {
        // The detail result goes to showBookDetail whole, whatever status it carries.
        mRxManage.add(mModel.getBookDetail(id)
                .subscribe(new RxSubscriber<BaseBeanResult<BookDetailBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<BookDetailBean> bookDetailBeanBaseBeanResult) {
                        mView.showBookDetail(bookDetailBeanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void bookStar(String id) {
        // Only the star request passes true as the RxSubscriber's second argument; the other three
        // pass false.
        mRxManage.add(mModel.bookStar(id)
                .subscribe(new RxSubscriber<BaseBeanResult>(mContext, true) {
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
        // share needs no id, and its Boolean result goes to showShareResult.
        mRxManage.add(mModel.share()
                .subscribe(new RxSubscriber<BaseBeanResult<Boolean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<Boolean> booleanBaseBeanResult) {
                        mView.showShareResult(booleanBaseBeanResult);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
