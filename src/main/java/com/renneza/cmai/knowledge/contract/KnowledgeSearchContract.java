/*
 * Declares empty View, Model and Presenter types, so a presenter built on them adds no methods
 * beyond its base types.
 */
package com.renneza.cmai.knowledge.contract;

import com.renneza.cmai.baselib.base.BaseModel;
import com.renneza.cmai.baselib.base.BasePresenter;
import com.renneza.cmai.baselib.base.BaseView;

/**
 * 知识 搜索
 */
public interface KnowledgeSearchContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
