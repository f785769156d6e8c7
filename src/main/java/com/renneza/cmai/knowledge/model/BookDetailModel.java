/*
 * Supplies the four calls of BookDetailContract.Model: catalogue, detail, star and share. Each one
 * creates a KnowledgeService from Api's retrofit field and calls one service method. It then maps
 * the response to itself and applies RxSchedulers.io_main(). No state is shared, so catalogue and
 * detail can be requested independently and in either order.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.BookCatalogueBean;
import com.renneza.cmai.knowledge.bean.BookDetailBean;
import com.renneza.cmai.knowledge.contract.BookDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class BookDetailModel implements BookDetailContract.Model {
    @Override
    public Observable<BaseBeanResult<BookCatalogueBean>> getCatalogueList(String bookId) {
        // The same bookId string goes to the service; the result's data is a BookCatalogueBean.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getCatalogueList(bookId)
                .map(new Func1<BaseBeanResult<BookCatalogueBean>, BaseBeanResult<BookCatalogueBean>>() {
                    @Override
                    public BaseBeanResult<BookCatalogueBean> call(BaseBeanResult<BookCatalogueBean> bookJsonBeanBaseBeanResult) {
                        return bookJsonBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<BookDetailBean>> getBookDetail(String id) {
        // Takes the book's id, and its result carries a BookDetailBean.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getBookDetail(id)
                .map(new Func1<BaseBeanResult<BookDetailBean>, BaseBeanResult<BookDetailBean>>() {
                    @Override
                    public BaseBeanResult<BookDetailBean> call(BaseBeanResult<BookDetailBean> bookDetailBeanBaseBeanResult) {
                        return bookDetailBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult> bookStar(String id) {
        // Returns the raw BaseBeanResult, so only the envelope is typed.
        return Api.getInstance().retrofit.create(KnowledgeService.class).bookStar(id)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(BaseBeanResult baseBeanResult) {
                        return baseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<Boolean>> share() {
        // Takes no input, and the result's data is a Boolean.
        return Api.getInstance().retrofit.create(KnowledgeService.class).share()
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> booleanBaseBeanResult) {
                        return booleanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
