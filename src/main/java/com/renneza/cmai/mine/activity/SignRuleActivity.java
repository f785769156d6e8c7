/*
 * Shows the sign-in rules layout under a header titled with the rules caption; the presenter needs
 * no setup here.
 */
package com.renneza.cmai.mine.activity;

import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.mine.R;

public class SignRuleActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_rule;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setHeadTitle("签到规则");
    }
}
