/*
 * Fetches a book list for a KnowledgeBody search and returns it as an Observable. Like the other
 * models, it runs the Retrofit service call, an identity map, then RxSchedulers.io_main().
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchBookContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchBookModel implements SearchBookContract.Model {

    @Override
    public Observable<BaseBeanResult<BookBean>> getBookList(KnowledgeBody body) {
        // Neither the body nor the response is checked here, so empty or failed results reach the
        // subscriber as the service produces them.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getBookList(body)
                .map(new Func1<BaseBeanResult<BookBean>, BaseBeanResult<BookBean>>() {
                    @Override
                    public BaseBeanResult<BookBean> call(BaseBeanResult<BookBean> bookBeanBaseBeanResult) {
                        return bookBeanBaseBeanResult;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
