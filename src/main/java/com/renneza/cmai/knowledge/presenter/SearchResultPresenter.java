package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.knowledge.contract.SearchResultContract;

/**
 * 内容：搜索结果
 *
 */
public class SearchResultPresenter extends SearchResultContract.Presenter {}
