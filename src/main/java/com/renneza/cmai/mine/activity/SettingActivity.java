/*
 * Settings screen with three entries: sign out, feedback and about. Signing out blanks the stored
 * token, finishes every activity held by AppManager and routes to the login path through ARouter.
 * The other two entries open their own screens.
 */
package com.renneza.cmai.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.base.AppManager;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.mine.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvExit, tvFeedBack, tvAbout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setHeadTitle("系统设置");

        tvExit = findViewById(R.id.tvExit);
        tvExit.setOnClickListener(this);

        tvFeedBack = findViewById(R.id.tvFeedBack);
        tvFeedBack.setOnClickListener(this);

        tvAbout = findViewById(R.id.tvAbout);
        tvAbout.setOnClickListener(this);
    }

    /**
     * BaseActivity is used here without presenter or model types, so there is nothing to wire.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvExit){
            // The token is blanked rather than removed before the app's screens close and the
            // login route opens.
            SPUtils.getInstance().put(Constants.TOKEN, "");
            AppManager.getAppManager().finishAllActivity();
            // The path string must match the route registered for the login activity, or the
            // navigation finds no target.
            ARouter.getInstance().build("/app/LoginActivity/").navigation();
        }else if (view.getId() == R.id.tvFeedBack){
            startActivity(FeedBackActivity.class);
        }else if (view.getId() == R.id.tvAbout){
            startActivity(AboutUsActivity.class);
        }
    }
}
