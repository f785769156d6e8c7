/*
 * Lets the user edit the profile description text. On start it fills the field from the user JSON
 * cached in SharedPreferences and keeps a trimmed-length counter under it. The toolbar save action
 * rejects blank input and hands the trimmed text to the presenter. When the presenter reports
 * success, it shows a toast, posts a REFRESH_USER_INFO event through mRxManager and closes the
 * screen.
 */
package com.renneza.cmai.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.UserDescContract;
import com.renneza.cmai.mine.model.UserDescModel;
import com.renneza.cmai.mine.presenter.UserDescPresenter;

public class UserDescActivity extends BaseActivity<UserDescPresenter, UserDescModel> implements UserDescContract.View {


    private EditText etDesc;
    private TextView tvNum;
    /**
     * Parsed from the cached JSON in initUserInfo and read only there, to prefill the field.
     */
    private UserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_desc;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("个人简介");
        etDesc = findViewById(R.id.etDesc);
        tvNum = findViewById(R.id.tvNum);
        // The listeners are attached before the prefill so that setText in initUserInfo fires
        // afterTextChanged. The counter then starts at the prefilled length instead of staying
        // blank.
        initListener();
        initUserInfo();
    }

    private void initUserInfo() {
        String userBeanStr = SPUtils.getInstance().getString(Constants.USER_INFO);
        // When no user JSON is stored, Gson yields null, and the check below then skips the
        // prefill.
        userBean = new Gson().fromJson(userBeanStr, UserBean.class);
        if (userBean != null && !TextUtils.isEmpty(userBean.getDescription())) {
            etDesc.setText(userBean.getDescription());
        }
    }

    private void initListener() {
        setToolBarViewStubText("保存", R.color.dark_brown_95).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the blank check, so input of only spaces counts as
                // empty and shows the prompt toast without calling the presenter.
                String desc = etDesc.getText().toString().trim();
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showTextToas(mContext, "请输入内容");
                    return;
                }
                mPresenter.updateDesc(desc);
            }
        });
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                // Counts the trimmed text: "  ab c  " becomes "ab c", so the counter shows 4/200.
                tvNum.setText(trim.length() + "/200");
            }
        });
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

    @Override
    public void showUpdateResult(BaseBeanResult<Boolean> result) {
        // getData() is unboxed here. A false result leaves the screen open with no toast.
        if (result.getData()) {
            ToastUtil.showTextToas(mContext, "保存成功");
            mRxManager.post(Constants.REFRESH_USER_INFO, "");
            finish();
        }
    }
}
