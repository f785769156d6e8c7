/*
 * Edits the user's email address. initView fills the field from the cached user JSON, and the
 * clear icon empties it. The toolbar save action checks the trimmed value for emptiness and then
 * for email format before passing it to the presenter. On a true result it toasts, posts
 * REFRESH_USER_INFO through mRxManager and finishes.
 */
package com.renneza.cmai.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.UserEmailContract;
import com.renneza.cmai.mine.model.UserEmailModel;
import com.renneza.cmai.mine.presenter.UserEmailPresenter;

public class UserEmailActivity extends BaseActivity<UserEmailPresenter, UserEmailModel> implements UserEmailContract.View, View.OnClickListener {


    private EditText etEmail;
    private ImageView ivClear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_email;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("邮箱");
        etEmail = (EditText) findViewById(R.id.etEmail);
        ivClear = findViewById(R.id.ivClear);
        ivClear.setOnClickListener(this);
        // Save checks run in order. Blank input stops at the first toast, and only non-blank text
        // reaches RegexUtils.isEmail, so updateEmail receives only trimmed text that passed the
        // format check.
        setToolBarViewStubText("保存", R.color.dark_brown_95).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.showTextToas(mContext, "请输入邮箱");
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtil.showTextToas(mContext, "请输入正确的邮箱格式");
                    return;
                }
                mPresenter.updateEmail(email);
            }
        });
        String userBeanStr = SPUtils.getInstance().getString(Constants.USER_INFO);
        // When no JSON is stored, Gson gives a null bean and the field is left empty.
        UserBean userBean = new Gson().fromJson(userBeanStr, UserBean.class);

        if (userBean != null && !TextUtils.isEmpty(userBean.getEmail())) {
            etEmail.setText(userBean.getEmail());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the clear icon is routed here; the save button has its own anonymous listener.
        if (view.getId() == R.id.ivClear) {
            etEmail.setText("");
        }
    }

    /**
     * The error and loading callbacks have no body and change nothing on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showUpdateResult(BaseBeanResult<Boolean> result) {
        // A false result keeps the screen open with the typed address still in the field.
        if (result.getData()) {
            ToastUtil.showTextToas(mContext, "保存成功");
            mRxManager.post(Constants.REFRESH_USER_INFO, "");
            finish();
        }
    }
}
