/*
 * Second step of changing the password: the user enters the new password twice, and onClick checks
 * both entries locally before handing them to the presenter's updatePwd. showUpdateResult closes
 * the screen with a success toast when the server reports true.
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
import com.renneza.cmai.mine.contract.ModifyPwdNextContract;
import com.renneza.cmai.mine.model.ModifyPwdNextModel;
import com.renneza.cmai.mine.presenter.ModifyPwdNextPresenter;

/**
 * Description 修改密码第二步
 */
public class ModifyPwdNextActivity extends BaseActivity<ModifyPwdNextPresenter, ModifyPwdNextModel>
        implements ModifyPwdNextContract.View, View.OnClickListener {

    private EditText etPwd;//密码
    private EditText etPwdAgain;//再次输入密码
    private TextView tvNext;//提交按钮

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd_next;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("修改密码");
        etPwd = findViewById(R.id.etPwd);
        etPwdAgain = findViewById(R.id.etPwdAgain);
        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String msg) { }

    @Override
    public void showLoading(String msg) { }

    @Override
    public void stopLoading() { }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tvNext){//提交（修改密码）
            //获取输入的新密码
            String pwdStr = etPwd.getText().toString().trim();
            //获取再次输入的密码
            String pwdAgainStr = etPwdAgain.getText().toString().trim();

            // Checks run in order and stop at the first failure: empty first field, empty second
            // field, then mismatch. Each failure shows its own toast and sends nothing.
            if (TextUtils.isEmpty(pwdStr)){
                ToastUtil.showTextToas(mContext,"请输入新密码");
                return;
            }

            if (TextUtils.isEmpty(pwdAgainStr)){
                ToastUtil.showTextToas(mContext,"请再次输入新密码");
                return;
            }

            // The comparison uses the trimmed texts, so " abc" and "abc " count as equal and are
            // both sent as "abc".
            if (!pwdStr.equals(pwdAgainStr)){
                ToastUtil.showTextToas(mContext,"两次密码输入不一致");
                return;
            }
            //修改密码
            mPresenter.updatePwd(pwdStr, pwdAgainStr);
        }
    }

    @Override
    public void showUpdateResult(BaseBeanResult<Boolean> result) {
        // Only a true result closes the page; otherwise the entered text stays in place for
        // another try.
        if (result.getData()){
            //修改密码成功
            ToastUtil.showImageToas(mContext,"密码修改成功",R.mipmap.iv_success);
            finish();
        }
    }
}
