/*
 * Signs a doctor in either by phone and password or by phone and SMS code, with one click handler
 * that switches the mode, requests codes and submits. The smsLogin flag, toggled by tvSwitch,
 * decides which fields are shown and which presenter call tvLogin makes. Both successful logins
 * end in loggedIn, which stores the returned data under the token key, opens MainActivity and
 * closes this screen. The timer field drives a 60-second resend countdown and also tells
 * showErrorTip to leave the code button off while it runs.
 */
package com.renneza.cmai.doctor.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.doctor.R;
import com.renneza.cmai.doctor.contract.LoginContract;
import com.renneza.cmai.doctor.model.LoginModel;
import com.renneza.cmai.doctor.presenter.LoginPresenter;

/**
 * Description 登录：密码登录或验证码登录，成功后保存 token 并进入首页
 */
@Route(path = "/app/LoginActivity/")
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View, View.OnClickListener {

    private TextView tvTitle;
    private EditText etPhone;//手机号
    private EditText etPwd;//密码
    private LinearLayout linearCode;
    private EditText etCode;//验证码
    private TextView tvGetCode;//获取验证码
    private TextView tvSwitch;//切换登录方式
    /**
     * Starts false, so the screen opens in password mode.
     */
    private boolean smsLogin;//当前是否为验证码登录
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasHeadTitle() {
        return false;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        etPhone = findViewById(R.id.etPhone);
        etPwd = findViewById(R.id.etPwd);
        linearCode = findViewById(R.id.linearCode);
        etCode = findViewById(R.id.etCode);
        tvGetCode = findViewById(R.id.tvGetCode);
        tvSwitch = findViewById(R.id.tvSwitch);
        tvGetCode.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.tvForgot).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read for every click, though only the code and login branches require it.
        String phone = etPhone.getText().toString().trim();
        if (v.getId() == R.id.tvSwitch) {//切换密码登录 / 验证码登录
            smsLogin = !smsLogin;
            tvTitle.setText(smsLogin ? "验证码登录" : "密码登录");
            tvSwitch.setText(smsLogin ? "密码登录" : "验证码登录");
            // Only one of the password field and the code row is visible, and the login branch
            // reads only the field of the current mode.
            etPwd.setVisibility(smsLogin ? View.GONE : View.VISIBLE);
            linearCode.setVisibility(smsLogin ? View.VISIBLE : View.GONE);
        } else if (v.getId() == R.id.tvForgot) {//忘记密码
            // The path matches the @Route of ForgotActivity.
            ARouter.getInstance().build("/app/ForgotActivity/").navigation(this);
        } else if (v.getId() == R.id.tvGetCode) {//获取验证码
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showTextToas(mContext, "请输入手机号");
                return;
            }
            // Kept off until the countdown ends or the request fails.
            tvGetCode.setEnabled(false);
            mPresenter.getPhoneCode(phone);
        } else if (v.getId() == R.id.tvLogin) {//登录
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showTextToas(mContext, "请输入手机号");
                return;
            }
            // The mode flag picks both the check and the call: the code with smsLogin, the
            // password with login.
            if (smsLogin) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showTextToas(mContext, "请输入验证码");
                    return;
                }
                mPresenter.smsLogin(phone, code);
            } else {
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showTextToas(mContext, "请输入密码");
                    return;
                }
                mPresenter.login(phone, pwd);
            }
        }
    }

    @Override
    public void showLoginResult(BaseBeanResult baseBeanResult) {
        loggedIn(baseBeanResult);
    }

    @Override
    public void showSmsLoginResult(BaseBeanResult baseBeanResult) {
        loggedIn(baseBeanResult);
    }

    /**
     * The server's data is the token; it is saved and the main screen opens in place of this one.
     */
    private void loggedIn(BaseBeanResult baseBeanResult) {
        SPUtils.getInstance().put(Constants.TOKEN, String.valueOf(baseBeanResult.getData()));
        startActivity(MainActivity.class);
        // Closing this screen keeps Back on the main screen from returning to the login.
        finish();
    }

    @Override
    public void showCodeResult(BaseBeanResult baseBeanResult) {
        ToastUtil.showTextToas(mContext, "验证码已发送");
        //60 秒后可重新获取
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59,400 ms shows "59s".
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared first so that showErrorTip can re-enable the button after a later
                // failure.
                timer = null;
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void showErrorTip(String msg) {
        //获取验证码失败时可再次获取；提示由 RxSubscriber 弹出
        if (timer == null) {
            // While a countdown runs the button stays off, even when a later request fails.
            tvGetCode.setEnabled(true);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onDestroy() {
        // A timer still running would keep ticking on this screen's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
