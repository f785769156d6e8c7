/*
 * Shows the daily sign-in screen: a running day count, a seven-column grid of sign-in days and a
 * sign button. On start, initView wires the views and asks the presenter for the sign-in detail.
 * showSignDetail fills the grid and records whether today is already signed. A tap on the button
 * calls signIn only when today is not recorded as signed. showSignInResult then shows a score
 * dialog and requests the detail again so the count, grid and button update.
 */
package com.renneza.cmai.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.utils.NoFastClickUtils;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.adapter.SignAdapter;
import com.renneza.cmai.mine.bean.SignBean;
import com.renneza.cmai.mine.contract.SignContract;
import com.renneza.cmai.mine.model.SignModel;
import com.renneza.cmai.mine.presenter.SignPresenter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;

public class SignActivity extends BaseActivity<SignPresenter, SignModel> implements SignContract.View, View.OnClickListener {
    private RelativeLayout relaTop;
    private RecyclerView recyclerView;
    private TextView tvSignDay;
    private ImageView ivBack;
    private TextView tvScoreDetail;
    private TextView tvSign;
    /**
     * Null until the first detail arrives; onClick compares it with Boolean.TRUE, so a tap before
     * then still calls signIn.
     */
    private Boolean signInToday;
    private SignAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        relaTop = findViewById(R.id.relaTop);
        // Transparent status bar with light icons; titleBar(relaTop) lets the library pad the
        // header so it sits below the status bar instead of under it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .titleBar(relaTop)
                .init();
        tvSignDay = findViewById(R.id.tvSignDay);
        tvScoreDetail = findViewById(R.id.tvScoreDetail);
        tvScoreDetail.setOnClickListener(this);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvSign = findViewById(R.id.tvSign);
        tvSign.setOnClickListener(this);
        initRecyclerView();
        // Fetches the streak, day list and today's state, which this screen renders in
        // showSignDetail.
        mPresenter.getSignDetail();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        // Seven columns, so the day list lays out in rows of seven cells.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data; showSignDetail supplies the list later.
        adapter = new SignAdapter(R.layout.item_sign, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvSign) {
            // When isFastClick reports true, the tap is dropped before any other check, so a burst
            // of taps cannot send several sign-in requests.
            if (NoFastClickUtils.isFastClick()) {
                return;
            } else if (Boolean.TRUE.equals(signInToday)) {
                ToastUtil.showTextToas(mContext, "今天已签到");
            } else {
                mPresenter.signIn();
            }
        } else if (v.getId() == R.id.tvScoreDetail) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            startActivity(SignRuleActivity.class);
        }
    }

    @Override
    protected boolean hasHeadTitle() {
        return false;
    }

    @Override
    public void showSignDetail(BaseBeanResult<SignBean> bean) {
        if (bean != null && bean.getData() != null) {
            // The day-count text is replaced only when the returned count is non-empty; otherwise
            // the layout text stays.
            if (!TextUtils.isEmpty(bean.getData().getDaysContinuation())) {
                tvSignDay.setText("已累计签到" + bean.getData().getDaysContinuation() + "天");
            }
            if (bean.getData().getList() != null) {
                adapter.setList(bean.getData().getList());
                adapter.notifyDataSetChanged();
            }
            // Stored so onClick can refuse a second sign-in; the button text and background then
            // switch between the signed and unsigned looks.
            signInToday = bean.getData().getSignInToday();
            if (signInToday) {
                tvSign.setText("今日已签到");
                tvSign.setBackgroundResource(R.drawable.bg_grey_corner);
            } else {
                tvSign.setText("立即签到");
                tvSign.setBackgroundResource(R.drawable.bg_gradient_brown);
            }
        }
    }

    @Override
    public void showSignInResult(BaseBeanResult<Integer> result) {
        try {
            // The dialog comes first, with the returned score, then the detail is fetched again so
            // the grid and button reflect the new sign-in. Any exception, for example from a
            // result without data, is printed and both steps are skipped.
            showSignDialog(result.getData());
            mPresenter.getSignDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    private void showSignDialog(int score) {
        // DialogSettings.style is a static setting, so this also affects every later dialog built
        // with this library.
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        // Inflates the success layout, writes the score after the points caption, and closes when
        // tvSure is tapped; the dialog is top-aligned and cancelable.
        CustomDialog.build(this, R.layout.dialog_sign_success, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                try {
                    TextView tvSure = v.findViewById(R.id.tvSure);
                    TextView tvScore = v.findViewById(R.id.tvScore);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                        }
                    });
                    tvScore.setText("积分+" + score);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setAlign(BaseDialog.ALIGN.TOP)
                .setCancelable(true)
                .show();
    }


}
