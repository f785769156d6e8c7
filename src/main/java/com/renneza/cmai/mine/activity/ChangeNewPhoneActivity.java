/*
 * Binds a new phone number. The number must pass a simple mobile-format check before either button
 * acts; then a code is requested and sent to bindPhone together with the entered code. The resend
 * countdown comes from ChangePhoneActivity.startCountDown, which disables the button, and its
 * timer is kept only so onDestroy can cancel it. A true bind result posts REFRESH_USER_INFO and
 * closes the screen.
 */
package com.renneza.cmai.mine.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.ChangeNewPhoneContract;
import com.renneza.cmai.mine.model.ChangeNewPhoneModel;
import com.renneza.cmai.mine.presenter.ChangeNewPhonePresenter;

/**
 * Description 更换绑定手机号第二步: a code to the new phone, then user/bindPhone; on success the user
 * is fetched again (REFRESH_USER_INFO) and the screen closes.
 */
public class ChangeNewPhoneActivity extends BaseActivity<ChangeNewPhonePresenter, ChangeNewPhoneModel>
        implements ChangeNewPhoneContract.View, View.OnClickListener {

    private EditText etPhone;//新手机号
    private EditText etCode;//验证码
    private TextView tvGetCode;//获取验证码
    private TextView tvSubmit;//确认绑定
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_new_phone;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("绑定新手机号");
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        tvGetCode = findViewById(R.id.tvGetCode);
        tvGetCode.setOnClickListener(this);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = etPhone.getText().toString().trim();
        // Stricter than the empty checks of the other screens: RegexUtils.isMobileSimple rejects
        // text that is not a mobile number, and both buttons stop here.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.showTextToas(mContext, "请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.tvGetCode) {
            // The button is not disabled here; it turns off only once showCodeResult starts the
            // countdown.
            mPresenter.getPhoneCode(phone);
        } else if (v.getId() == R.id.tvSubmit) {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showTextToas(mContext, "请输入验证码");
                return;
            }
            mPresenter.bindPhone(phone, code);
        }
    }

    @Override
    public void showCodeResult(BaseBeanResult result) {
        ToastUtil.showTextToas(mContext, "验证码已发送");
        // Same 60-second countdown as step one, with "s后重新获取" after the seconds.
        timer = ChangePhoneActivity.startCountDown(tvGetCode);
    }

    @Override
    public void showBindResult(BaseBeanResult<Boolean> result) {
        // A false result keeps the screen open for another code.
        if (result.getData()) {
            ToastUtil.showImageToas(mContext, "绑定成功", R.mipmap.iv_success);
            mRxManager.post(Constants.REFRESH_USER_INFO, "");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Empty, so a failed request leaves the form as it was and does not touch a running countdown.
     */
    @Override
    public void showErrorTip(String msg) { }

    @Override
    public void showLoading(String title) { }

    @Override
    public void stopLoading() { }
}
