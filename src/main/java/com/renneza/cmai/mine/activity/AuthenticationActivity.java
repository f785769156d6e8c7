/*
 * Submits the real name and ID-card number through the presenter's identify call, after checking
 * that neither is empty. When the server's Boolean says true, it shows a success toast, posts
 * REFRESH_USER_INFO on the RxManager and closes. A false result leaves the screen open with no
 * message from this class.
 */
package com.renneza.cmai.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.AuthenticationContract;
import com.renneza.cmai.mine.model.AuthenticationModel;
import com.renneza.cmai.mine.presenter.AuthenticationPresenter;

/**
 * Description 实名认证: the real name and the ID-card number go to user/updateUser; on success the
 * user is fetched again (REFRESH_USER_INFO) and the screen closes.
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter, AuthenticationModel>
        implements AuthenticationContract.View, View.OnClickListener {

    private EditText etName;//真实姓名
    private EditText etIdCard;//身份证号
    private TextView tvSubmit;//提交认证

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("实名认证");
        etName = findViewById(R.id.etName);
        etIdCard = findViewById(R.id.etIdCard);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button has this listener, but the id is still checked.
        if (v.getId() == R.id.tvSubmit) {
            String name = etName.getText().toString().trim();
            String idCard = etIdCard.getText().toString().trim();
            // The name is checked before the ID number, so with both empty only the name prompt
            // shows.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showTextToas(mContext, "请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtil.showTextToas(mContext, "请输入身份证号");
                return;
            }
            // No format check here; any non-empty text is sent.
            mPresenter.identify(name, idCard);
        }
    }

    @Override
    public void showIdentify(BaseBeanResult<Boolean> result) {
        // Only a true result closes the screen; false keeps the user here to try again.
        if (result.getData()) {
            ToastUtil.showImageToas(mContext, "认证成功", R.mipmap.iv_success);
            mRxManager.post(Constants.REFRESH_USER_INFO, "");
            finish();
        }
    }

    /**
     * Left empty: a failure shows no extra UI here and no control needs resetting.
     */
    @Override
    public void showErrorTip(String msg) { }

    @Override
    public void showLoading(String title) { }

    @Override
    public void stopLoading() { }
}
