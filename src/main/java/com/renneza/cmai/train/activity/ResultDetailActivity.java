/*
 * Shows the result of one training case. initView asks the presenter for the record with the id
 * passed in the intent, and the presenter delivers it to showResultDetail, which fills the views
 * through initDetail. The screen marks the disease and syndrome answers right or wrong and shows
 * the prescription match percentage as text and on a donut. It lists the entered prescription
 * entries with their doses and hides the usage and advice rows when they are empty. tvNext opens
 * TrainCaseDetailActivity and closes this screen; tvAnalyse opens TrainAnalyseActivity for the
 * same id.
 */
package com.renneza.cmai.train.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.widget.circleprogress.DonutProgress;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.KaiFangBean;
import com.renneza.cmai.train.bean.TrainResultBean;
import com.renneza.cmai.train.contract.ResultDetailContract;
import com.renneza.cmai.train.model.ResultDetailModel;
import com.renneza.cmai.train.presenter.ResultDetailPresenter;

import java.math.BigDecimal;

@Route(path = "/train/ResultDetailActivity/")
public class ResultDetailActivity extends BaseActivity<ResultDetailPresenter, ResultDetailModel> implements ResultDetailContract.View, View.OnClickListener {

    private TextView tvContent, tvDisease, tvBz, tvKf, tvKaiFang, tvYongFa, tvYiZhu;
    private TextView tvNext, tvAnalyse;
    private DonutProgress rateProgress;
    private LinearLayout linearYf, linearYz;
    private LinearLayout linearFj;
    private ImageView ivDisease, ivBianZheng;

    /**
     * Record id from the intent; it is sent to the presenter and forwarded unchanged to
     * TrainAnalyseActivity.
     */
    private String id = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        id = getIntent().getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        setHeadTitle("医案详情-结果");

        linearFj = (LinearLayout) findViewById(R.id.linearFj);
        linearYf = (LinearLayout) findViewById(R.id.linearYf);
        linearYz = (LinearLayout) findViewById(R.id.linearYz);

        ivBianZheng = (ImageView) findViewById(R.id.ivBianZheng);
        ivDisease = (ImageView) findViewById(R.id.ivDisease);

        tvContent = (TextView) findViewById(R.id.tvContent);
        tvDisease = (TextView) findViewById(R.id.tvDisease);
        tvBz = (TextView) findViewById(R.id.tvBz);
        tvKf = (TextView) findViewById(R.id.tvKf);

        rateProgress = (DonutProgress) findViewById(R.id.rateProgress);
        tvKaiFang = (TextView) findViewById(R.id.tvKaiFang);

        tvYongFa = (TextView) findViewById(R.id.tvYongFa);
        tvYiZhu = (TextView) findViewById(R.id.tvYiZhu);

        tvNext = (TextView) findViewById(R.id.tvNext);
        tvNext.setOnClickListener(this);
        tvAnalyse = (TextView) findViewById(R.id.tvAnalyse);
        tvAnalyse.setOnClickListener(this);

        mPresenter.getResultDetail(id);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tvNext) {
            // Because this screen finishes here, going back from the next case does not return to
            // this result.
            startActivity(TrainCaseDetailActivity.class);
            finish();
        } else if (v.getId() == R.id.tvAnalyse) {
            Intent intent = new Intent(mContext, TrainAnalyseActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }

    }

    /**
     * 详情 结果
     *
     * @param result
     */
    @Override
    public void showResultDetail(BaseBeanResult<TrainResultBean> result) {

        initDetail(result);

    }

    private void initDetail(BaseBeanResult<TrainResultBean> result) {

        // Only a null wrapper returns early. Each text below is written only when its value is
        // non-null; otherwise the layout's own text remains.
        if (result == null) {
            return;
        }


        if (result.getData().getMedicalNotes() != null) {
            tvContent.setText(result.getData().getMedicalNotes());
        }
        if (result.getData().getJiBing() != null) {
            tvDisease.setText(result.getData().getJiBing());
        }
        if (result.getData().getBianZheng() != null) {
            tvBz.setText(result.getData().getBianZheng());
        }


        ///疾病
        if (result.getData().getBianBingAnswer()) {
            ivDisease.setImageResource(R.mipmap.iv_train_true);
        } else {
            ivDisease.setImageResource(R.mipmap.iv_train_false);
        }

        ///证型
        if (result.getData().getBianZhengAnswer()) {
            ivBianZheng.setImageResource(R.mipmap.iv_train_true);
        } else {
            ivBianZheng.setImageResource(R.mipmap.iv_train_false);
        }

        //方剂匹配率
        if (result.getData().getPercentage() != null) {

            // The percentage is converted through BigDecimal to a float for both the label and the
            // donut. For example, 85.50 becomes 85.5, giving 匹配率85.5%, and the donut progress is
            // set to 85.5.
            tvKf.setText("匹配率" + new BigDecimal(result.getData().getPercentage()).floatValue() + "%");
            rateProgress.setProgress(new BigDecimal(result.getData().getPercentage()).floatValue());
        }

        // The usage and advice rows are shown only when their text is non-empty and hidden
        // otherwise, so an empty value removes the row instead of leaving a blank label.
        if (!TextUtils.isEmpty(result.getData().getYongFa())) {

            linearYf.setVisibility(View.VISIBLE);
            tvYongFa.setText(result.getData().getYongFa());
        } else {
            linearYf.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.getData().getYiZhu())) {
            linearYz.setVisibility(View.VISIBLE);
            tvYiZhu.setText(result.getData().getYiZhu());
        } else {
            linearYz.setVisibility(View.GONE);
        }


        StringBuilder sb = new StringBuilder();
        // Each entry becomes its name, its dose and a g unit followed by a space; for example,
        // name 甘草 with dose 10 gives "甘草10g ". With a null or empty list, tvKaiFang keeps its
        // layout text.
        if (result.getData().getFangJi() != null && result.getData().getFangJi().size() > 0) {
            for (int j = 0; j < result.getData().getFangJi().size(); j++) {
                sb.append(result.getData().getFangJi().get(j).getName() + result.getData().getFangJi().get(j).getNum() + "g ");
            }
            tvKaiFang.setText(sb);
        }

    }

    /**
     * This screen does not display errors or loading state; these view callbacks do nothing.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }
}
