/*
 * Extends DiseaseDescContract.Presenter with no members of its own.
 */
package com.renneza.cmai.learn.presenter;

import com.renneza.cmai.learn.contract.DiseaseDescContract;

public class DiseaseDescPresenter extends DiseaseDescContract.Presenter {
}
