package com.renneza.cmai.mine;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.doctor.model.MainModel;

import rx.functions.Action1;

/**
 * What MainActivity (the doctor module's, not hosted in these tests) does for the mine screens: on
 * REFRESH_USER_INFO it fetches user/getUserInfo, stores it under USER_INFO and posts
 * INIT_USER_INFO; CHANGE_MAIN_TAB records the tab asked for.
 */
final class MainScreenStandIn {

    private final RxManager rxManager = new RxManager();
    Integer tab;

    MainScreenStandIn() {
        rxManager.on(Constants.REFRESH_USER_INFO, new Action1<String>() {
            @Override
            public void call(String s) {
                new MainModel().getUserInfo().subscribe(new RxSubscriber<BaseBeanResult<UserBean>>(null, false) {
                    @Override
                    protected void _onNext(BaseBeanResult<UserBean> result) {
                        SPUtils.getInstance().put(Constants.USER_INFO, new Gson().toJson(result.getData()));
                        rxManager.post(Constants.INIT_USER_INFO, "");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
            }
        });
        rxManager.on(Constants.CHANGE_MAIN_TAB, new Action1<Integer>() {
            @Override
            public void call(Integer index) {
                tab = index;
            }
        });
    }

    void stop() {
        rxManager.clear();
    }
}
