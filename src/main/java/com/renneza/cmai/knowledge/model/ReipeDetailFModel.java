/*
 * Empty implementation of ReipeDetailFContract.Model, with no calls or state.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.knowledge.contract.ReipeDetailFContract;

public class ReipeDetailFModel implements ReipeDetailFContract.Model {
    public ReipeDetailFModel() {
    }
}
