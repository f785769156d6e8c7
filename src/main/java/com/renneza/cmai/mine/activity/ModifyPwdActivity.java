/*
 * First step of changing the password: the user types the current password and the presenter
 * checks it. showVerifyResult opens ModifyPwdNextActivity only when the server reports a match. A
 * separate link opens the forgot-password screen through ARouter.
 */
package com.renneza.cmai.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.ModifyPwdContract;
import com.renneza.cmai.mine.model.ModifyPwdModel;
import com.renneza.cmai.mine.presenter.ModifyPwdPresenter;

/**
 * Description 修改密码第一步
 */
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter, ModifyPwdModel>
        implements ModifyPwdContract.View, View.OnClickListener {

    private EditText etPwd;//密码
    private TextView tvForgot;//忘记密码
    private TextView tvNext;//下一步

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("修改密码");
        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(this);
        tvForgot = findViewById(R.id.tvForgot);
        tvForgot.setOnClickListener(this);

        etPwd = findViewById(R.id.etPwd);
    }

    @Override
    public void showErrorTip(String msg) { }

    @Override
    public void showLoading(String msg) { }

    @Override
    public void stopLoading() { }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tvForgot){//忘记密码
            // Navigation goes by route path through ARouter, so this module holds no class
            // reference to the target screen.
            ARouter.getInstance()
                    .build("/app/ForgotActivity/")
                    .navigation();
        }else if (v.getId()==R.id.tvNext){//下一步（验证原密码）
            //获取输入的原始密码
            String pwdStr = etPwd.getText().toString().trim();

            // Input is trimmed first, so a field holding only spaces also counts as empty and
            // stops here with a toast, without sending a request.
            if (TextUtils.isEmpty(pwdStr)){
                ToastUtil.showTextToas(mContext,"请输入原密码");
                return;
            }
            //验证原密码
            mPresenter.verifyOriginPwd(pwdStr);
        }
    }


    @Override
    public void showVerifyResult(BaseBeanResult<Boolean> result) {

        // On true, the next step opens and this screen finishes, so pressing back from step two
        // skips step one. On false, this method leaves the page as it is and shows no message.
        if (result.getData()){ //成功
            //验证原密码成功，进入下一页
            startActivity(ModifyPwdNextActivity.class);
            finish();
        }

    }
}
