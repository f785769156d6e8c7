/*
 * Resets a forgotten password in two server steps, both started from one click handler. First the
 * phone number gets an SMS code through the presenter, then phone, code and new password go to
 * retrievePass. Both buttons first require a non-empty phone. The timer field is shared state: it
 * is non-null while the 60-second resend countdown runs, and showErrorTip reads it to decide
 * whether the code button may come back on. onDestroy cancels a countdown that is still running.
 */
package com.renneza.cmai.doctor.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.doctor.R;
import com.renneza.cmai.doctor.contract.ForgotContract;
import com.renneza.cmai.doctor.model.ForgotModel;
import com.renneza.cmai.doctor.presenter.ForgotPresenter;

/**
 * Description 忘记密码：手机验证码验证后设置新密码
 */
@Route(path = "/app/ForgotActivity/")
public class ForgotActivity extends BaseActivity<ForgotPresenter, ForgotModel> implements ForgotContract.View, View.OnClickListener {

    private EditText etPhone;//手机号
    private EditText etCode;//验证码
    private EditText etPwd;//新密码
    private TextView tvGetCode;//获取验证码
    /**
     * Set by showCodeResult and cleared in onFinish; null means the code button is not counting
     * down.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("忘记密码");
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        etPwd = findViewById(R.id.etPwd);
        tvGetCode = findViewById(R.id.tvGetCode);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tvSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read and checked before the buttons are told apart, so neither the code request nor the
        // reset runs without a phone.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToas(mContext, "请输入手机号");
            return;
        }
        if (v.getId() == R.id.tvGetCode) {//获取验证码
            // Turned off before the request so it can't be sent twice; it comes back on in
            // onFinish or, after a failure, in showErrorTip.
            tvGetCode.setEnabled(false);
            mPresenter.getPhoneCode(phone);
        } else if (v.getId() == R.id.tvSubmit) {//重置密码
            String code = etCode.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showTextToas(mContext, "请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showTextToas(mContext, "请输入新密码");
                return;
            }
            mPresenter.retrievePass(phone, code, pwd);
        }
    }

    @Override
    public void showCodeResult(BaseBeanResult baseBeanResult) {
        ToastUtil.showTextToas(mContext, "验证码已发送");
        //60 秒后可重新获取
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the time left, e.g. 42,700 ms shows "42s".
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared before the button is re-enabled, so a later error can turn the button
                // back on again.
                timer = null;
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void showRetrievePass(BaseBeanResult baseBeanResult) {
        //重置成功，回到上一页用新密码登录
        ToastUtil.showImageToas(mContext, "密码重置成功", R.mipmap.iv_success);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        //获取验证码失败时可再次获取；提示由 RxSubscriber 弹出
        if (timer == null) {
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
        // Stops ticks that would otherwise touch tvGetCode after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
