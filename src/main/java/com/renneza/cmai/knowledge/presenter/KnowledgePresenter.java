/*
 * An empty presenter that satisfies KnowledgeContract.Presenter without adding any request method.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.knowledge.contract.KnowledgeContract;

public class KnowledgePresenter extends KnowledgeContract.Presenter {
}
