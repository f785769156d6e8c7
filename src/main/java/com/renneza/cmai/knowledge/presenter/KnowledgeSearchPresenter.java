/*
 * An empty presenter that satisfies KnowledgeSearchContract.Presenter without adding any request
 * method.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.knowledge.contract.KnowledgeSearchContract;

public class KnowledgeSearchPresenter extends KnowledgeSearchContract.Presenter {
}
