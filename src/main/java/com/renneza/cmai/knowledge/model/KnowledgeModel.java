/*
 * Empty implementation of KnowledgeContract.Model, with no calls or state.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.knowledge.contract.KnowledgeContract;

public class KnowledgeModel implements KnowledgeContract.Model {
    public KnowledgeModel() {
    }
}
