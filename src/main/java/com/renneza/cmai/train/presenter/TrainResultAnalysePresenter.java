/*
 * Presenter for the result analysis contract; adds no methods of its own.
 */
package com.renneza.cmai.train.presenter;

import com.renneza.cmai.train.contract.TrainResultAnalyseContract;

public class TrainResultAnalysePresenter extends TrainResultAnalyseContract.Presenter {

}
