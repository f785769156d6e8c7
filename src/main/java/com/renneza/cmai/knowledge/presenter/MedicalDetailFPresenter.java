/*
 * An empty presenter that satisfies MedicalDetailFContract.Presenter without adding any request
 * method.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.knowledge.contract.MedicalDetailFContract;

public class MedicalDetailFPresenter extends MedicalDetailFContract.Presenter {
}
