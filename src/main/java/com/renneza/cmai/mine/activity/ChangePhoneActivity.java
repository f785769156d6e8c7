/*
 * First step of changing the bound phone. The current number is read from the user JSON saved
 * under USER_INFO, shown masked, and used both to request a code and to verify the code the user
 * types. Only a true verify result opens ChangeNewPhoneActivity and closes this one.
 * startCountDown is the shared 60-second resend countdown that step two also uses; each caller
 * keeps the returned timer and cancels it in onDestroy.
 */
package com.renneza.cmai.mine.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.PhoneUtils;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.ChangePhoneContract;
import com.renneza.cmai.mine.model.ChangePhoneModel;
import com.renneza.cmai.mine.presenter.ChangePhonePresenter;

/**
 * Description 更换绑定手机号第一步: a code is sent to the phone bound now and checked; then the new
 * phone is entered on ChangeNewPhoneActivity.
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter, ChangePhoneModel>
        implements ChangePhoneContract.View, View.OnClickListener {

    private TextView tvPhone;//当前手机号
    private EditText etCode;//验证码
    private TextView tvGetCode;//获取验证码
    private TextView tvNext;//下一步
    /**
     * Set once in initView from the saved user; both presenter calls send it, not any typed text.
     */
    private String phone;
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("更换手机号");
        tvPhone = findViewById(R.id.tvPhone);
        etCode = findViewById(R.id.etCode);
        tvGetCode = findViewById(R.id.tvGetCode);
        tvGetCode.setOnClickListener(this);
        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(this);

        // Gson maps the stored JSON onto UserBean; when the parse gives null, phone and its label
        // stay unset.
        UserBean userBean = new Gson().fromJson(SPUtils.getInstance().getString(Constants.USER_INFO), UserBean.class);
        if (userBean != null) {
            phone = userBean.getPhone();
            tvPhone.setText("当前绑定手机号：" + PhoneUtils.hidePhoneNo(phone));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvGetCode) {
            // No check here: the number comes from the saved user, not from input.
            mPresenter.getPhoneCode(phone);
        } else if (v.getId() == R.id.tvNext) {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showTextToas(mContext, "请输入验证码");
                return;
            }
            mPresenter.verifyPhoneAndCode(phone, code);
        }
    }

    @Override
    public void showCodeResult(BaseBeanResult result) {
        ToastUtil.showTextToas(mContext, "验证码已发送");
        timer = startCountDown(tvGetCode);
    }

    @Override
    public void showVerifyResult(BaseBeanResult<Boolean> result) {
        if (result.getData()) {
            // Finishing this step means Back from the new-phone screen skips past it.
            startActivity(ChangeNewPhoneActivity.class);
            finish();
        }
    }

    /**
     * The code button stays off for 60 seconds, counting down on its text.
     */
    static CountDownTimer startCountDown(final TextView tvGetCode) {
        // Turned off here so every caller gets the same disabled state without doing it itself.
        tvGetCode.setEnabled(false);
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded down: 42,600 ms left shows "42s后重新获取".
                tvGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // The returned timer is not cleared on finish; callers only use it to cancel.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks on tvGetCode once this screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorTip(String msg) { }

    @Override
    public void showLoading(String title) { }

    @Override
    public void stopLoading() { }
}
