/*
 * Sets a new password from two entry fields. A tap on the next button trims both inputs and stops
 * with a toast if either is empty or they differ. Otherwise it passes both to the presenter, and
 * showUpdateResult closes the screen with a success toast only when the returned data is true.
 */
package com.renneza.cmai.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.SetPwdContract;
import com.renneza.cmai.mine.model.SetPwdModel;
import com.renneza.cmai.mine.presenter.SetPwdPresenter;

public class SetPwdActivity extends BaseActivity<SetPwdPresenter, SetPwdModel> implements SetPwdContract.View, View.OnClickListener {

    private EditText etPwd, etPwdAgain;
    private TextView tvNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("设置密码");

        etPwd = findViewById(R.id.etPwd);
        etPwdAgain = findViewById(R.id.etPwdAgain);

        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            // Trimming drops spaces at both ends, so input made only of spaces counts as empty.
            final String etPwdStr = etPwd.getText().toString().trim();
            String etPwdAgainStr = etPwdAgain.getText().toString().trim();
            if (TextUtils.isEmpty(etPwdStr)) {
                ToastUtil.showTextToas(mContext, "请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(etPwdAgainStr)) {
                ToastUtil.showTextToas(mContext, "请再次输入新密码");
                return;
            }
            // The comparison is exact and case-sensitive, after trimming.
            if (!etPwdStr.equals(etPwdAgainStr)) {
                ToastUtil.showTextToas(mContext, "两次密码输入不一致");
                return;
            }
            // Both strings are sent, though they are equal at this point.
            mPresenter.updatePwd(etPwdStr, etPwdAgainStr);
        }
    }

    @Override
    public void showUpdateResult(BaseBeanResult<Boolean> result) {
        // A false result leaves the screen open and shows no message.
        if (result.getData()) {
            ToastUtil.showImageToas(mContext, "密码修改成功", R.mipmap.iv_success);
            finish();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
