/*
 * Shows training statistics and offers two ways to move on. It requests statistics with an empty
 * year both in initView and on every resume. The result arrives in showStatisticsResult, which
 * fills a count label and a donut progress. Tapping the start image opens TrainCaseDetailActivity,
 * and tapping the history row opens TrainHistoryActivity.
 */
package com.renneza.cmai.train.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.utils.SpannableUtils;
import com.renneza.cmai.baselib.widget.circleprogress.DonutProgress;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.activity.TrainCaseDetailActivity;
import com.renneza.cmai.train.activity.TrainHistoryActivity;
import com.renneza.cmai.train.bean.TrainStatisticsBean;
import com.renneza.cmai.train.contract.TrainContract;
import com.renneza.cmai.train.model.TrainModel;
import com.renneza.cmai.train.presenter.TrainPresenter;

import java.math.BigDecimal;

public class TrainFragment extends BaseFragment<TrainPresenter, TrainModel> implements TrainContract.View, View.OnClickListener {
    private TextView tvTrainCount;
    private DonutProgress rateProgress;
    private RelativeLayout relaHistory;
    private ImageView ivStart;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_train;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on each resume lets the totals change after the user returns from the
        // activities that onClick opens.
        mPresenter.getStatistics("");
    }

    @Override
    protected void initView(View view) {
        tvTrainCount = view.findViewById(R.id.tvTrainCount);
        rateProgress = view.findViewById(R.id.rateProgress);
        relaHistory = view.findViewById(R.id.relaHistory);
        relaHistory.setOnClickListener(this);
        ivStart = view.findViewById(R.id.ivStart);
        ivStart.setOnClickListener(this);
        mPresenter.getStatistics("");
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
    public void showStatisticsResult(BaseBeanResult<TrainStatisticsBean> baseBeanResult) {
        initStatisticsData(baseBeanResult.getData());
    }

    private void initStatisticsData(TrainStatisticsBean data) {
        if(data.getAllAnswerCount() != null){
            // For a count of 12 the text is "12次", which has length 3. The start and end passed
            // are therefore 2 and 3, so the different colour and size cover only the trailing 次
            // character.
            SpannableString spanText = SpannableUtils.setDiffColorAndSize(getActivity(), data.getAllAnswerCount() + "次",
                    Color.parseColor("#AAFFFFFF"), 16, (data.getAllAnswerCount() + "次").length() - 1,
                    (data.getAllAnswerCount() + "次").length());
            tvTrainCount.setText(spanText);
        }else {
            // With no count, the plain text 0次 is shown with no span applied.
            tvTrainCount.setText("0次");
        }
        if(data.getAveragePercentage() != null){
            // A percentage of 85.5 sets the donut to 85.5f. The null branch below keeps the
            // BigDecimal constructor from ever being given null.
            rateProgress.setProgress(new BigDecimal(data.getAveragePercentage()).floatValue());
        }else {
            rateProgress.setProgress(0.0f);
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves both the start image and the history row, so the clicked view's id
        // picks the activity to open.
        if(view.getId() == R.id.ivStart){
            startActivity(TrainCaseDetailActivity.class);
        }else if(view.getId() == R.id.relaHistory){
            startActivity(TrainHistoryActivity.class);
        }
    }
}
