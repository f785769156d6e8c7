package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.knowledge.contract.ReipeDetailFContract;

/**
 * 内容：食疗详情
 *
 */
public class ReipeDetailFPresenter extends ReipeDetailFContract.Presenter {}
