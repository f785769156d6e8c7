package com.renneza.cmai.train.model;

import com.renneza.cmai.train.contract.TrainResultAnalyseContract;

/**
 * 训练的分析
 */
public class TrainResultAnalyseModel implements TrainResultAnalyseContract.Model {

}
