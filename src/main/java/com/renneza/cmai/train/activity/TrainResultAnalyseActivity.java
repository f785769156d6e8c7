/*
 * Shows a formula-pattern analysis text passed in the "fangZhengDesc" intent extra. The presenter
 * is wired, but no requests are made.
 */
package com.renneza.cmai.train.activity;

import android.widget.TextView;

import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.contract.TrainResultAnalyseContract;
import com.renneza.cmai.train.model.TrainResultAnalyseModel;
import com.renneza.cmai.train.presenter.TrainResultAnalysePresenter;

public class TrainResultAnalyseActivity extends BaseActivity<TrainResultAnalysePresenter, TrainResultAnalyseModel> implements TrainResultAnalyseContract.View {

    private TextView tvDesc;//方证分析
    private String fangZhengDesc="";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // The extra is read before the layout is set, so it is ready when initView fills tvDesc.
        // If the extra is missing, the value is null.
        fangZhengDesc = getIntent().getStringExtra("fangZhengDesc");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_result_analyse;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("方证分析");
        tvDesc = findViewById(R.id.tvDesc);
        tvDesc.setText(fangZhengDesc);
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
