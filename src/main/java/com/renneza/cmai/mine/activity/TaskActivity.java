/*
 * Shows the task centre: a header with the user's name, level, points and growth, above two task
 * lists. On every resume it asks the presenter for tasks, and showTaskResult puts type 1 tasks in
 * the first list and type 2 tasks in the second. Tapping a finished, unclaimed task claims its
 * reward, while tapping an unfinished one jumps to the screen or main tab that completes it. The
 * fields type and selectPos remember which list and row were tapped, so showGetDialog can show
 * that task's values after the claim succeeds. The header fades between white-on-transparent and
 * dark-on-white as the page scrolls.
 */
package com.renneza.cmai.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.adapter.TaskAdapter;
import com.renneza.cmai.mine.bean.TaskBean;
import com.renneza.cmai.mine.contract.TaskContract;
import com.renneza.cmai.mine.model.TaskModel;
import com.renneza.cmai.mine.presenter.TaskPresenter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskActivity extends BaseActivity<TaskPresenter, TaskModel> implements TaskContract.View, View.OnClickListener {
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewDay;
    private TaskAdapter taskAdapter;
    private TaskAdapter taskAdapterDay;
    private NestedScrollView scrollView;
    private RelativeLayout relaTop;
    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvScoreDetail;
    private TextView tvScore;
    private TextView tvGrowth;
    private ImageView ivShopping;
    /**
     * Row of the task whose reward was last requested; set just before getIntegral and read later
     * by showGetDialog.
     */
    private int selectPos;
    /**
     * Which list selectPos refers to: 0 for taskAdapter, 1 for taskAdapterDay.
     */
    private int type;
    /**
     * Working lists that showTaskResult clears and refills on every task result.
     */
    private List<TaskBean> firstTaskList = new ArrayList<>();
    private List<TaskBean> secondTaskList = new ArrayList<>();
    private TextView tvName;
    private TextView tvLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // initHeaderTop must run first, because initScrollView and initUserInfo use the header
        // views it looks up.
        initHeaderTop();
        initRecyclerView();
        initScrollView();
        initUserInfo();
        initRxBus();
    }

    private void initRxBus() {
        // Refills the header each time the INIT_USER_INFO event is posted on the RxBus.
        mRxManager.on(Constants.INIT_USER_INFO, new Action1<String>() {
            @Override
            public void call(String s) {
                initUserInfo();
            }
        });
    }

    private void initUserInfo() {
        // Parses the user stored as JSON under USER_INFO in shared preferences.
        String userJson = SPUtils.getInstance().getString(Constants.USER_INFO);
        UserBean userBean = new Gson().fromJson(userJson, UserBean.class);
        // Without a stored user the header keeps its layout text.
        if (userBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(userBean.getName())) {
            tvName.setText(userBean.getName());
        }
        // Points replace the layout text only when non-empty, while growth and the VIP level are
        // always written.
        if (!TextUtils.isEmpty(userBean.getIntegralValue()))
            tvScore.setText(userBean.getIntegralValue());
        tvGrowth.setText(userBean.getGrowthValue() + "");
        tvLevel.setText("VIP" + userBean.getVipLevel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume rather than once, so coming back from a task screen shows the
        // current finish and claim states.
        mPresenter.getTaskList();
    }

    private void initScrollView() {
        scrollView = findViewById(R.id.scrollView);
        tvTitle = findViewById(R.id.tvTitle);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade runs in two 100-pixel phases. Below 100, alphaInt = 255 × scrollY /
                // 100, capped at 255; scrollY 50 gives 127, so the white texts and back icon drop
                // to opacity 128.
                int distance = 100;
                float fraction = scrollY * 1.0f / distance;
                float alpha = fraction > 1 ? 1 : fraction;
                int alphaInt = (int) (255 * alpha);
                // Past 100 the header turns white, so the status bar switches to dark icons;
                // otherwise it uses light icons.
                if (scrollY > 100) {
                    ImmersionBar.with(TaskActivity.this)
                            .transparentStatusBar()
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(false)
                            .titleBar(relaTop)
                            .init();
                } else {
                    ImmersionBar.with(TaskActivity.this)
                            .transparentStatusBar()
                            .statusBarDarkFont(false)
                            .fitsSystemWindows(false)
                            .titleBar(relaTop)
                            .init();
                }
                if (scrollY > 100) {
                    // Second phase: opacity is 255 × (scrollY − 100) / 100, capped at 1 before
                    // scaling. scrollY 150 gives 127, and 200 or more gives 255. Background, texts
                    // and the dark back arrow appear together.
                    int finalAlpha = (int) (255 * ((scrollY - 100) * 1.0f / distance > 1 ? 1 : (scrollY - 100) * 1.0f / distance));
                    relaTop.setBackgroundColor(Color.argb(finalAlpha, 255, 255, 255));
                    ivBack.setImageResource(R.mipmap.iv_back_black);
                    ivBack.setAlpha(finalAlpha);
                    tvTitle.setTextColor(Color.argb(finalAlpha, 51, 51, 51));
                    tvScoreDetail.setTextColor(Color.argb(finalAlpha, 51, 51, 51));
                } else if (scrollY < 100) {
                    // In the first phase the background stays fully transparent and only the white
                    // back arrow and texts fade out.
                    relaTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    ivBack.setImageResource(R.mipmap.iv_back_white);
                    ivBack.setAlpha(255 - alphaInt);
                    tvTitle.setTextColor(Color.argb(255 - alphaInt, 255, 255, 255));
                    tvScoreDetail.setTextColor(Color.argb(255 - alphaInt, 255, 255, 255));
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        taskAdapter = new TaskAdapter(R.layout.item_task, null);
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Finished and unclaimed: record list 0 and the row, then claim. Finished and
                // claimed: do nothing. Unfinished: jump to the task's destination.
                if (taskAdapter.getItem(position).getIsFinish()) {
                    if (!taskAdapter.getItem(position).getHasReceive()) {
                        type = 0;
                        selectPos = position;
                        mPresenter.getIntegral(taskAdapter.getItem(position).getId());
                    }
                } else {
                    jump(taskAdapter.getItem(position).getUniCode());
                }
            }
        });

        recyclerViewDay = findViewById(R.id.recyclerViewDay);
        taskAdapterDay = new TaskAdapter(R.layout.item_task, null);
        recyclerViewDay.setAdapter(taskAdapterDay);
        taskAdapterDay.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rules for the second list, recorded as type 1 so showGetDialog reads
                // taskAdapterDay.
                if (taskAdapterDay.getItem(position).getIsFinish()) {
                    if (!taskAdapterDay.getItem(position).getHasReceive()) {
                        type = 1;
                        selectPos = position;
                        mPresenter.getIntegral(taskAdapterDay.getItem(position).getId());
                    }
                } else {
                    jump(taskAdapterDay.getItem(position).getUniCode());
                }
            }
        });
    }

    private void jump(String uniCode) {
        // Opens the screen or main tab that belongs to the task code
        switch (uniCode) {
            // login_first has no destination, so the tap does nothing; codes not listed also fall
            // through with no action. Each case that posts CHANGE_MAIN_TAB with tab 0, 1 or 2 also
            // finishes this screen after asking the main screen to switch.
            case "login_first":
                break;
            case "real_name_authentication":
                startActivity(AuthenticationActivity.class);
                break;
            case "upload_avatar":
                startActivity(UserInfoActivity.class);
                break;
            case "simulate_linzheng_first":
                mRxManager.post(Constants.CHANGE_MAIN_TAB, 1);
                finish();
                break;
            case "query_knowledge_first":
                mRxManager.post(Constants.CHANGE_MAIN_TAB, 2);
                finish();
                break;
            case "simulate_linzheng":
                mRxManager.post(Constants.CHANGE_MAIN_TAB, 1);
                finish();
                break;
            case "sign_clock":
                startActivity(SignActivity.class);
                break;
            case "study_linzheng":
                mRxManager.post(Constants.CHANGE_MAIN_TAB, 0);
                finish();
                break;
            case "share_knowledge":
                mRxManager.post(Constants.CHANGE_MAIN_TAB, 2);
                finish();
                break;
            case "study_linzheng_first":
                mRxManager.post(Constants.CHANGE_MAIN_TAB, 0);
                finish();
                break;
        }
    }

    private void initHeaderTop() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvScoreDetail = findViewById(R.id.tvScoreDetail);
        tvScoreDetail.setOnClickListener(this);
        tvScore = findViewById(R.id.tvScore);
        tvScore.setOnClickListener(this);
        tvGrowth = findViewById(R.id.tvGrowth);
        tvGrowth.setOnClickListener(this);
        ivShopping = findViewById(R.id.ivShopping);
        ivShopping.setOnClickListener(this);
        tvName = findViewById(R.id.tvName);
        tvLevel = findViewById(R.id.tvLevel);
        relaTop = findViewById(R.id.relaTop);
        // Same transparent, light-icon status bar as the sign screen; the scroll listener later
        // switches the icons to dark past 100 pixels.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .titleBar(relaTop)
                .init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvScoreDetail) {
            startActivity(ScoreDetailActivity.class);
        } else if (v.getId() == R.id.tvScore) {
            // The points text and the shopping icon open the same points-shop page in the routed
            // web view, passing the saved login token along with it.
            String token = SPUtils.getInstance().getString(Constants.TOKEN);
            ARouter.getInstance().build("/app/WebViewActivity/")
                    .withString("url", "https://h5.points.example/doctor/shopPoints")
                    .withString("token", token)
                    .navigation();
        } else if (v.getId() == R.id.tvGrowth) {
            startActivity(GrowthActivity.class);
        } else if (v.getId() == R.id.ivShopping) {
            String token = SPUtils.getInstance().getString(Constants.TOKEN);
            ARouter.getInstance().build("/app/WebViewActivity/")
                    .withString("url", "https://h5.points.example/doctor/shopPoints")
                    .withString("token", token)
                    .navigation();
        }
    }

    public void showGetDialog() {
        // DialogSettings.style is a static setting and affects every later dialog of this library.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        CustomDialog.build(this, R.layout.dialog_score_success, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvScore = v.findViewById(R.id.tvScore);
                TextView tvSure = v.findViewById(R.id.tvSure);
                // type selects which adapter holds the claimed task, and the dialog shows that
                // row's growth and points values; selectPos must still point at that row.
                if (type == 0)
                    tvScore.setText("成长值+" + taskAdapter.getItem(selectPos).getGrowthValue() + "      积分" + taskAdapter.getItem(selectPos).getIntegralValue());
                else if (type == 1)
                    tvScore.setText("成长值+" + taskAdapterDay.getItem(selectPos).getGrowthValue() + "      积分" + taskAdapterDay.getItem(selectPos).getIntegralValue());
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        })
                .setAlign(BaseDialog.ALIGN.TOP)
                .setCancelable(true)
                .show();
    }

    @Override
    public void showTaskResult(BaseBeanResult<List<TaskBean>> bean) {
        // Both lists are emptied first, and tasks whose type is neither 1 nor 2 are dropped. When
        // data is null or empty, the adapters are not handed new lists.
        firstTaskList.clear();
        secondTaskList.clear();
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getType() == 1) {
                    firstTaskList.add(bean.getData().get(i));
                } else if (bean.getData().get(i).getType() == 2) {
                    secondTaskList.add(bean.getData().get(i));
                }
            }
            taskAdapter.setList(firstTaskList);
            taskAdapterDay.setList(secondTaskList);
        }
    }

    @Override
    public void showIntegralResult(BaseBeanResult<Boolean> result) {
        // Only a true result shows the reward dialog, posts REFRESH_USER_INFO, and reloads the
        // tasks so the claimed one shows as received. The dialog is built before the reload is
        // requested.
        if (result.getData()) {
            showGetDialog();
            mRxManager.post(Constants.REFRESH_USER_INFO, "");
            mPresenter.getTaskList();
        }
    }

    @Override
    protected boolean hasHeadTitle() {
        return false;
    }

    @Override
    public void showErrorTip(String error) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
