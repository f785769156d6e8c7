/*
 * Shows the signed-in user's profile header and menu on the mine tab, filling it from the user
 * JSON kept in shared preferences and from a collection-count request. initView binds every view
 * and click listener, fills the header, subscribes to two bus events, then asks the presenter for
 * counts, which come back through showNumResult. An INIT_USER_INFO event reruns the header fill,
 * and a REFRESH_STAR event requests the counts again. Clicks open profile, authentication, sign,
 * collection, setting and task screens, a web page for the shop row, and a video-call login that
 * opens the teleconsultation route on success.
 */
package com.renneza.cmai.mine.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.trtc.ProfileManager;
import com.renneza.cmai.baselib.utils.SpannableUtils;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.activity.AuthenticationActivity;
import com.renneza.cmai.mine.activity.MyCollectionActivity;
import com.renneza.cmai.mine.activity.SettingActivity;
import com.renneza.cmai.mine.activity.SignActivity;
import com.renneza.cmai.mine.activity.TaskActivity;
import com.renneza.cmai.mine.activity.UserInfoActivity;
import com.renneza.cmai.mine.bean.CollectNumBean;
import com.renneza.cmai.mine.contract.MineContract;
import com.renneza.cmai.mine.model.MineModel;
import com.renneza.cmai.mine.presenter.MinePresenter;

import java.util.List;

import rx.functions.Action1;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View, View.OnClickListener {
    private LinearLayout linearUserInfo, linearAuth, linearSign, linearShopping, linearCollect, linearTelemedicine, linearSetting;
    private TextView tvName, tvLevel, tvScore, tvCollectNum, tvIdentifyStatus;
    private ImageView ivUserImg;
    private RelativeLayout relaScore;

    /**
     * userStr is the raw user JSON last read from preferences, and userBean is its parsed form.
     * userBean is kept so the telemedicine click can read the user id, and it is null when nothing
     * parsed.
     */
    private String userStr;
    private UserBean userBean;
    /**
     * Sum of the counts from the latest non-empty count reply, leaving out entries typed "jibing".
     * It is rebuilt from zero on each such reply.
     */
    private int starNum = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter. The getCollectNum calls in this class
        // rely on this wiring.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view) {
        linearUserInfo = view.findViewById(R.id.linearUserInfo);
        linearUserInfo.setOnClickListener(this);
        linearAuth = view.findViewById(R.id.linearAuth);
        linearAuth.setOnClickListener(this);
        linearSign = view.findViewById(R.id.linearSign);
        linearSign.setOnClickListener(this);
        linearShopping = view.findViewById(R.id.linearShopping);
        linearShopping.setOnClickListener(this);
        linearCollect = view.findViewById(R.id.linearCollect);
        linearCollect.setOnClickListener(this);
        linearTelemedicine = view.findViewById(R.id.linearTelemedicine);
        linearTelemedicine.setOnClickListener(this);
        linearSetting = view.findViewById(R.id.linearSetting);
        linearSetting.setOnClickListener(this);

        ivUserImg = view.findViewById(R.id.ivUserImg);
        tvName = view.findViewById(R.id.tvName);
        tvLevel = view.findViewById(R.id.tvLevel);
        tvScore = view.findViewById(R.id.tvScore);
        tvCollectNum = view.findViewById(R.id.tvCollectNum);
        tvIdentifyStatus = view.findViewById(R.id.tvIdentifyStatus);
        relaScore = view.findViewById(R.id.relaScore);
        relaScore.setOnClickListener(this);
        // Views must be bound before these calls. initUserInfo writes to them at once, and the bus
        // callbacks and the count reply write to them later.
        initUserInfo();
        initRxBus();
        mPresenter.getCollectNum();
    }

    private void initRxBus() {
        mRxManager.on(Constants.INIT_USER_INFO, new Action1<String>() {
            @Override
            public void call(String s) {
                // Re-reads the stored user JSON each time this event is posted, so the header
                // follows changes saved elsewhere.
                initUserInfo();
            }
        });
        mRxManager.on(Constants.REFRESH_STAR, new Action1<String>() {
            @Override
            public void call(String s) {
                // Requests fresh counts; the answer arrives through showNumResult and replaces the
                // label.
                mPresenter.getCollectNum();
            }
        });
    }

    private void initUserInfo() {
        userStr = SPUtils.getInstance().getString(Constants.USER_INFO);
        Gson gson = new Gson();
        // When the parse yields null, the whole block is skipped and the header keeps whatever it
        // showed before.
        userBean = gson.fromJson(userStr, UserBean.class);
        if (userBean != null) {
            if (userBean.getAvatar() != null) {
                Glide.with(getActivity()).load(userBean.getAvatar()).
                        error(R.mipmap.iv_default_head).into(ivUserImg);
            }
            // Each text is written only when its value is non-empty. An empty value leaves the
            // previous text in place instead of clearing it.
            if (!TextUtils.isEmpty(userBean.getName())) {
                tvName.setText(userBean.getName());
            }
            if (!TextUtils.isEmpty(userBean.getIntegralValue())) {
                tvScore.setText(userBean.getIntegralValue());
            }
            // The status label depends only on whether an ID card number is stored, and picks one
            // of two fixed labels.
            if (!TextUtils.isEmpty(userBean.getIdCardNum())) {
                tvIdentifyStatus.setText("已认证");
            } else {
                tvIdentifyStatus.setText("未认证");
            }
            // The level is appended as-is, so a level of 3 shows as "VIP3".
            tvLevel.setText("VIP" + userBean.getVipLevel());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linearUserInfo) {
            startActivity(UserInfoActivity.class);
        } else if (v.getId() == R.id.linearAuth) {
            startActivity(AuthenticationActivity.class);
        } else if (v.getId() == R.id.linearSign) {
            startActivity(SignActivity.class);
        } else if (v.getId() == R.id.linearShopping) {
            // The token is read at click time, not cached, so a token stored after this screen
            // opened is still sent. It goes with the page address as extras to the web view route.
            String token = SPUtils.getInstance().getString(Constants.TOKEN);
            ARouter.getInstance().build("/app/WebViewActivity/")
                    .withString("url", "https://h5.points-shop.example/doctor/shopPoints")
                    .withString("token", token).navigation();
        } else if (v.getId() == R.id.linearCollect) {
            startActivity(MyCollectionActivity.class);
        } else if (v.getId() == R.id.linearTelemedicine) {
            // Without a parsed user there is no id for the call login, so the click does nothing.
            if (userBean == null) {
                return;
            }
            trtcLogin(userBean.getId());
        } else if (v.getId() == R.id.linearSetting) {
            startActivity(SettingActivity.class);
        } else if (v.getId() == R.id.relaScore) {
            startActivity(TaskActivity.class);
        }
    }

    private void trtcLogin(String userid) {
        // Logs in to the call profile with the user id and opens the teleconsultation route only
        // on success. A failure is only logged, so the user sees no response.
        ProfileManager.getInstance().login(userid, "", new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                Log.i("based", "login:success");
                ARouter.getInstance()
                        .build("/meeting/TeleconsultationActivity/")
                        .navigation();
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i("based", "login:failed:" + msg);
            }
        });
    }

    /**
     * The presenter's loading and error callbacks leave this screen unchanged.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showNumResult(BaseBeanResult<List<CollectNumBean>> numResult) {
        // Null, missing or empty data returns early without touching starNum or the label, so the
        // previous count stays shown.
        if (numResult != null && numResult.getData() != null && numResult.getData().size() > 0) {
            starNum = 0;
            for (int i = 0; i < numResult.getData().size(); i++) {
                try {
                    // Entries typed "jibing" are left out of the total, and entries with a null
                    // count add nothing.
                    if (!numResult.getData().get(i).getType().equals("jibing")) {
                        if (numResult.getData().get(i).getNum() != null) {
                            // A count that is not an integer throws NumberFormatException, which
                            // is printed and skips only that entry. For example, counts "3" and
                            // "x" give a total of 3.
                            starNum = starNum + Integer.parseInt(numResult.getData().get(i).getNum());
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The range passed covers only the last character. For starNum 12 the text "12条" has
            // length 3, giving the range 2 to 3, so only the suffix gets the colour.
            SpannableString spannableString = SpannableUtils.setDiffColor(getActivity(), starNum + "条", Color.parseColor("#CEBCB0"), (starNum + "条").length() - 1, (starNum + "条").length());
            tvCollectNum.setText(spannableString);
        }
    }
}
