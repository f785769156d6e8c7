package com.renneza.cmai.mine.presenter;

import com.renneza.cmai.mine.contract.MyCollectionContract;

/**
 * <p>描述：我的收藏</p>
 */
public class MyCollectionPresenter extends MyCollectionContract.Presenter {

}
