/*
 * Defines the MVP types for the book list. The presenter takes a KnowledgeBody, the model turns it
 * into an Observable of BaseBeanResult<BookBean>, and the view shows that result.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;

import rx.Observable;

/**
 * 著作
 */
public interface BookContract {

    interface View extends BaseView{
        void showBookList(BaseBeanResult<BookBean> result);
    }
    interface Model extends BaseModel{
        Observable<BaseBeanResult<BookBean>> getBookList(KnowledgeBody body);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBookList(KnowledgeBody body);
    }
}
