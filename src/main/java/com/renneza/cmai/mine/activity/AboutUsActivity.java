/*
 * Shows the app name from resources and the installed version name behind a "版本号：V" prefix;
 * nothing is fetched, so there is no presenter to wire.
 */
package com.renneza.cmai.mine.activity;

import android.widget.TextView;

import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.utils.APPDevicesInfo;
import com.renneza.cmai.mine.R;

/**
 * Description 关于我们: the app's name and installed version. Loads no data, so initPresenter stays
 * empty.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setHeadTitle("关于我们");
        TextView tvName = findViewById(R.id.tvName);
        tvName.setText(R.string.app_name);
        TextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText("版本号：V" + APPDevicesInfo.getVersionName(mContext));
    }
}
