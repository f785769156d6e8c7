/*
 * Hosts the app's four main tabs in a ViewPager driven by a bottom bar, restyles the status bar
 * for each tab, and starts one app-update check when the view is set up. On every resume, and
 * whenever a REFRESH_USER_INFO event arrives through mRxManager, it asks the presenter for the
 * user's profile. showUserInfo receives that result, stores the profile as JSON in shared
 * preferences and then posts INIT_USER_INFO. CHANGE_MAIN_TAB events move the bottom bar to the
 * given tab index. Leaving the app takes two back presses within three seconds.
 */
package com.renneza.cmai.doctor.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renneza.cmai.baselib.adapter.MFragmentAdapter;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.APPDevicesInfo;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.baselib.utils.UpdateAppHttpUtil;
import com.renneza.cmai.doctor.R;
import com.renneza.cmai.doctor.contract.MainContract;
import com.renneza.cmai.doctor.model.MainModel;
import com.renneza.cmai.doctor.presenter.MainPresenter;
import com.renneza.cmai.knowledge.fragment.KnowledgeFragment;
import com.renneza.cmai.learn.fragment.HomeFragment;
import com.renneza.cmai.mine.fragment.MineFragment;
import com.renneza.cmai.train.fragment.TrainFragment;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {


    /**
     * The order of additions in initView fixes the tab positions 0 to 3 that the switch in
     * onItemSelected relies on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BottomBarLayout mBottomBarLayout;
    /**
     * Parallel to fragmentList: index i is the title of fragment i.
     */
    String[] titles = {"临证学习", "模拟训练", "知识库", "我的"};
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press only shows the toast.
     */
    private long backPressed;
    /**
     * Window in milliseconds in which a second back press exits.
     */
    public long EXIT_APP_TIME_SPACING = 3000L;

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is requested again on each resume, not only when the activity is created.
        mPresenter.getUserInfo();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Loading and error callbacks are left empty, so the user-info request shows nothing on this
     * screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasHeadTitle() {
        // The base class's shared title bar is not used on this screen.
        return false;
    }


    @Override
    public void initView() {
        ViewPager pager = findViewById(R.id.viewPager);
        mBottomBarLayout = findViewById(R.id.bottomBarLayout);
        HomeFragment homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);

        TrainFragment trainFragment = new TrainFragment();
        fragmentList.add(trainFragment);

        KnowledgeFragment knowledgeFragment = new KnowledgeFragment();
        fragmentList.add(knowledgeFragment);

        MineFragment mineFragment = new MineFragment();
        fragmentList.add(mineFragment);

        // The adapter takes the fragments and titles together, so both lists must stay the same
        // length and order.
        pager.setAdapter(new MFragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        mBottomBarLayout.setViewPager(pager);
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem item, int oldPosition, int newPosition) {
                // Reselecting the current tab leaves the status bar unchanged.
                if (oldPosition == newPosition) {
                    return;
                }
                // Tabs 0 and 2 use initImmersionBar. Tab 1 gets a transparent bar with light
                // icons, and tab 3 a transparent bar with dark icons. Neither fits system windows,
                // so their content is drawn under the status bar.
                switch (newPosition) {
                    case 0:
                    case 2:
                        initImmersionBar();
                        break;
                    case 1:
                        ImmersionBar.with(MainActivity.this).transparentStatusBar().
                                statusBarDarkFont(false).
                                fitsSystemWindows(false).init();
                        break;
                    case 3:
                        ImmersionBar.with(MainActivity.this).transparentStatusBar().
                                statusBarDarkFont(true).
                                fitsSystemWindows(false).init();
                        break;
                }
            }
        });
        // Event subscriptions and the update check are started once, after the tabs exist, because
        // the CHANGE_MAIN_TAB handler uses mBottomBarLayout.
        initRxBus();
        update();

    }


    /**
     * Builds an UpdateAppManager that fetches the version endpoint through UpdateAppHttpUtil.
     * parseJson turns the reply into an UpdateAppBean, and hasNewApp opens the library's update
     * dialog.
     */
    private void update() {
        new UpdateAppManager
                .Builder()
                //设置主题颜色
                .setThemeColor(mContext.getResources().getColor(R.color.brown_A0))
                //设置顶部缩略图
                .setTopPic(R.mipmap.iv_update_top)
                //必须设置，当前Activity
                .setActivity(this)
                //版本检查地址
                .setUpdateUrl("https://app-service.example/api/home/appUpd")
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A reply without a "data" object throws JSONException here, which the
                            // catch below turns into "No".
                            jsonObject = jsonObject.getJSONObject("data");
                            String  newVerson = jsonObject.optString("newVersion");
                            updateAppBean.setNewVersion(newVerson);
                            // The names are compared part by part as numbers. An update is
                            // offered only when the installed version is older than newVersion,
                            // e.g. "1.9.0" against "1.10.0" gives a negative result, so "Yes".
                            if (compareVersion(APPDevicesInfo.getVersionName(mContext), newVerson) < 0){
                                updateAppBean.setUpdate("Yes");
                            }else {
                                updateAppBean.setUpdate("No");
                            }
                            // The opt getters give "" or false for missing fields instead of
                            // throwing, so only a missing "data" object or a version-comparison
                            // failure falls into the catch.
                            String url = jsonObject.optString("apkFileUrl");
                            updateAppBean.setApkFileUrl(url);
                            updateAppBean.setUpdateLog(jsonObject.optString("updateLog"));
                            updateAppBean.setTargetSize(jsonObject.optString("targetSize"));
                            updateAppBean.setConstraint(jsonObject.optBoolean("constraint"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateAppBean.setUpdate("No");
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                    }
                });
    }

    /**
     * Negative, zero or positive as version name a is older than, the same as or newer than b,
     * compared part by part as numbers ("1.10.0" is newer than "1.9.0"); a missing part counts 0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // The loop runs to the longer of the two lists. For example, "2.0" against "2.0.0"
        // compares 2=2, 0=0 and then 0 (missing) = 0, which returns 0.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** The leading digits of part i as a number, 0 when there are none. */
    private static int versionPart(String[] parts, int i) {
        // The regex keeps only the leading digits of a part: "3-beta" gives "3" and "rc1" gives ""
        // (so 0). Digits past the int range make parseInt throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("^(\\d*).*$", "$1") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void initRxBus() {
        mRxManager.on(Constants.REFRESH_USER_INFO, new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.getUserInfo();
            }
        });
        mRxManager.on(Constants.CHANGE_MAIN_TAB, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // The integer is a tab position from 0 to 3. Changing it also triggers the
                // status-bar switch in onItemSelected.
                mBottomBarLayout.setCurrentItem(integer);
            }
        });
    }

    @Override
    public void showUserInfo(BaseBeanResult<UserBean> userBeanBaseBeanResult) {
        // A null result skips storing, but INIT_USER_INFO is still posted. If getData() is null,
        // Gson stores the text "null".
        if (userBeanBaseBeanResult != null) {
            SPUtils.getInstance().put(Constants.USER_INFO, new Gson().toJson(userBeanBaseBeanResult.getData()));
        }
        mRxManager.post(Constants.INIT_USER_INFO, "");
    }

    @Override
    public void onBackPressed() {
        try {
            // Example: a press at 10000 ms shows the toast and sets backPressed. A press at 12000
            // exits, because 13000 > 12000. A press at 14000 instead shows the toast again and
            // restarts the window.
            if (backPressed + EXIT_APP_TIME_SPACING > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                ToastUtil.showTextToas(mContext, "再次点击，退出客户端");
                backPressed = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
