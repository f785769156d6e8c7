/*
 * Declares the MVP types for a book detail screen. It issues four separate requests: the book
 * detail and its catalogue, both keyed by an id string, a share request, and a star request by id.
 * Each request pairs a model Observable with a view callback of the same result type.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.BookCatalogueBean;
import com.renneza.cmai.knowledge.bean.BookDetailBean;

import rx.Observable;

/**
 * 著作详情
 */
public interface BookDetailContract {

    interface View extends BaseView{
        void showBookDetail(BaseBeanResult<BookDetailBean> result);
        void showCatalogueList(BaseBeanResult<BookCatalogueBean> result);
        void showShareResult(BaseBeanResult<Boolean> result);
        void showStarResult(BaseBeanResult result);
    }
    /**
     * The contract sets no order between getBookDetail and getCatalogueList; each result goes to
     * its own view callback.
     */
    interface Model extends BaseModel{
        Observable<BaseBeanResult<BookDetailBean>> getBookDetail(String id);
        Observable<BaseBeanResult<BookCatalogueBean>> getCatalogueList(String id);
        Observable<BaseBeanResult<Boolean>> share();
        Observable<BaseBeanResult> bookStar(String id);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBookDetail(String id);
        public abstract void getCatalogueList(String id);
        public abstract void share();
        public abstract void bookStar(String id);
    }
}
