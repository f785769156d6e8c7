/*
 * Fetches one page of books for BookContract.Model by passing the KnowledgeBody unchanged to
 * KnowledgeService. Each response is mapped to itself, and RxSchedulers.io_main() is applied to
 * the returned Observable. A new service object is made per call and no state is kept.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.BookContract;

import rx.Observable;
import rx.functions.Func1;

public class BookModel implements BookContract.Model {
    @Override
    public Observable<BaseBeanResult<BookBean>> getBookList(KnowledgeBody body) {
        return Api.getInstance().retrofit.create(KnowledgeService.class).getBookList(body)
                .map(new Func1<BaseBeanResult<BookBean>, BaseBeanResult<BookBean>>() {
                    @Override
                    public BaseBeanResult<BookBean> call(BaseBeanResult<BookBean> bookBeanBaseBeanResult) {
                        return bookBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
