/*
 * Empty implementation of KnowledgeSearchContract.Model, with no calls or state.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.knowledge.contract.KnowledgeSearchContract;

public class KnowledgeSearchModel implements KnowledgeSearchContract.Model {
    public KnowledgeSearchModel() {
    }
}
