/*
 * Empty implementation of CaseDetailFContract.Model, with no calls or state.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.knowledge.contract.CaseDetailFContract;

public class CaseDetailFModel implements CaseDetailFContract.Model {
    public CaseDetailFModel() {
    }
}
