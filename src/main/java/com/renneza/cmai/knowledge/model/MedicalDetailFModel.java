/*
 * Empty implementation of MedicalDetailFContract.Model, with no calls or state.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.knowledge.contract.MedicalDetailFContract;

public class MedicalDetailFModel implements MedicalDetailFContract.Model {
    public MedicalDetailFModel() {
    }
}
