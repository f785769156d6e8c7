/*
 * Shows a six-step review that sets a user's recorded answers beside a reference case, loaded once
 * for the record id passed in the intent. doBeforeSetcontentView reads the id, and initView binds
 * every view and then asks the presenter for the result. The view callback showBzfxResult stores
 * that result in detailBean and renders the step held in currentPos. The previous and next buttons
 * move currentPos between 0 and 5 and render it again; pressing past either end closes the screen.
 * Each render hides every section first, then shows only the current step's sections and sets the
 * seek bar to twenty times the step index.
 */
package com.renneza.cmai.train.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.widget.circleprogress.DonutProgress;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.adapter.YaoFangListAdapter;
import com.renneza.cmai.train.bean.TrainAnalyseBean;
import com.renneza.cmai.train.contract.TrainAnalyseContract;
import com.renneza.cmai.train.model.TrainAnalyseModel;
import com.renneza.cmai.train.presenter.TrainAnalysePresenter;
import com.warkiz.widget.IndicatorSeekBar;

import java.math.BigDecimal;

public class TrainAnalyseActivity extends BaseActivity<TrainAnalysePresenter, TrainAnalyseModel> implements TrainAnalyseContract.View, View.OnClickListener {
    private CardView cardMine, cardSys, cardMineChufang, cardSysChufang, cardCompare;
    private TextView tvPre, tvMineTips, tvContent, tvMineResult, tvSysTips, tvSysResult, tvNext, tvMineYongFaTips, tvMineYiZhuTips, tvSysYongFaTips, tvSysYiZhuTips;
    private RelativeLayout relaContent;
    private IndicatorSeekBar indicatorSeekBar;
    private YaoFangListAdapter mineAdapter, sysAdapter;
    private RecyclerView recyclerViewMine, recyclerViewSys;
    /**
     * Null until showBzfxResult runs, and initDetail renders nothing while it or its data is null.
     */
    private BaseBeanResult<TrainAnalyseBean> detailBean;
    private ImageView ivMine;
    private TextView tvMineFangJi, tvMineYongFa, tvMineYiZhu, tvSysFangMing, tvSysFangJi, tvSysYongFa, tvSysYiZhu, tvMineFangMing;
    private DonutProgress rateProgress;
    /**
     * Step index, kept in 0..5 by onClick: at 0 the previous button finishes instead of
     * decrementing, and at 5 the next button finishes instead of incrementing.
     */
    private int currentPos = 0;
    /**
     * Replaced by the "id" intent extra, which is null when the extra is absent, so the empty
     * default does not survive that case.
     */
    private String recordId = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        recordId = getIntent().getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_analyse;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("辩证分析");
        cardMineChufang = findViewById(R.id.cardMineChufang);
        cardSysChufang = findViewById(R.id.cardSysChufang);
        cardCompare = findViewById(R.id.cardCompare);
        rateProgress = findViewById(R.id.rateProgress);
        tvMineFangJi = findViewById(R.id.tvMineFangJi);
        tvMineFangMing = findViewById(R.id.tvMineFangMing);
        tvMineYongFa = findViewById(R.id.tvMineYongFa);
        tvMineYiZhu = findViewById(R.id.tvMineYiZhu);
        tvSysFangMing = findViewById(R.id.tvSysFangMing);
        tvSysFangJi = findViewById(R.id.tvSysFangJi);
        tvSysYongFa = findViewById(R.id.tvSysYongFa);
        tvSysYiZhu = findViewById(R.id.tvSysYiZhu);
        tvMineYongFaTips = findViewById(R.id.tvMineYongFaTips);
        tvMineYiZhuTips = findViewById(R.id.tvMineYiZhuTips);
        tvSysYongFaTips = findViewById(R.id.tvSysYongFaTips);
        tvSysYiZhuTips = findViewById(R.id.tvSysYiZhuTips);
        cardMine = findViewById(R.id.cardMine);
        cardSys = findViewById(R.id.cardSys);
        relaContent = findViewById(R.id.relaContent);
        indicatorSeekBar = findViewById(R.id.indicatorSeekBar);
        tvContent = findViewById(R.id.tvContent);
        tvMineResult = findViewById(R.id.tvMineResult);
        tvMineTips = findViewById(R.id.tvMineTips);
        tvSysResult = findViewById(R.id.tvSysResult);
        tvSysTips = findViewById(R.id.tvSysTips);
        ivMine = findViewById(R.id.ivMine);
        initRecyclerView();
        tvPre = findViewById(R.id.tvPre);
        tvPre.setOnClickListener(this);
        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(this);
        mPresenter.getBzfxResult(recordId);
    }

    /**
     * Both lists share one item layout and start with no data; only step 2 fills them from the
     * loaded result.
     */
    private void initRecyclerView() {
        recyclerViewSys = findViewById(R.id.recyclerViewSys);
        sysAdapter = new YaoFangListAdapter(R.layout.item_yaofang, null);
        recyclerViewSys.setAdapter(sysAdapter);
        recyclerViewMine = findViewById(R.id.recyclerViewMine);
        mineAdapter = new YaoFangListAdapter(R.layout.item_yaofang, null);
        recyclerViewMine.setAdapter(mineAdapter);
    }

    /**
     * Redraws the whole screen for currentPos; onClick and showBzfxResult both call it after
     * changing its inputs.
     */
    private void initDetail() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        // Labels are reset on every render, so the return text set on the first or last step does
        // not stay after moving away; going from step 5 to 4 turns the next label back.
        tvPre.setText("上一项");
        tvNext.setText("下一项");
        // Clears every section before the switch, so a section shows only if the current case
        // makes it visible.
        hiddenAllViews();
        // Seek bar progress is 20 times the step: case 0 sets 0, case 3 sets 60, case 5 sets 100.
        switch (currentPos) {
            case 0://第一步
                relaContent.setVisibility(View.VISIBLE);
                cardMine.setVisibility(View.VISIBLE);
                cardSys.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(0);
                // Matches onClick, where the previous button at step 0 finishes the screen.
                tvPre.setText("返回");
                // A missing answer still shows this step's label, with the answer left blank, so
                // no other step's text stays on screen (step 1 does the same).
                if (detailBean.getData().getMyRecord().getJibing() != null) {
                    tvMineTips.setText("我的辨病");
                    tvMineResult.setText(detailBean.getData().getMyRecord().getJibing());
                } else {
                    tvMineTips.setText("我的辨病");
                    tvMineResult.setText("");
                }
                if (detailBean.getData().getDataLjbb().getJbName() != null) {
                    tvSysTips.setText("案例辨病");
                    tvSysResult.setText(detailBean.getData().getDataLjbb().getJbName());
                } else {
                    tvSysTips.setText("案例辨病");
                    tvSysResult.setText("");
                }
                // Unlike steps 1, 3, 4 and 5, an empty explanation here hides the content panel
                // instead of showing it blank.
                if (!TextUtils.isEmpty(detailBean.getData().getDataLjbb().getBianbing())) {
                    relaContent.setVisibility(View.VISIBLE);
                    tvContent.setText(detailBean.getData().getDataLjbb().getBianbing());
                } else
                    relaContent.setVisibility(View.GONE);
                // The correct icon needs the user's answer to be non-null and exactly equal to the
                // reference name under String.equals; "A" against "A" passes, "A" against "A "
                // fails, and a null answer always gets the wrong icon.
                if (detailBean.getData().getMyRecord().getJibing() != null && detailBean.getData().getMyRecord().getJibing().equals(detailBean.getData().getDataLjbb().getJbName()))
                    ivMine.setImageResource(R.mipmap.iv_train_true);
                else
                    ivMine.setImageResource(R.mipmap.iv_train_false);
                break;
            // Compares the user's fangming with the reference jfName, the same fields step 2 later
            // shows side by side.
            case 1://第二步
                relaContent.setVisibility(View.VISIBLE);
                cardMine.setVisibility(View.VISIBLE);
                cardSys.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(20);
                if (detailBean.getData().getMyRecord().getFangming() != null) {
                    tvMineTips.setText("我的辨证");
                    tvMineResult.setText(detailBean.getData().getMyRecord().getFangming());
                } else {
                    tvMineTips.setText("我的辨证");
                    tvMineResult.setText("");
                }
                if (detailBean.getData().getDataLjbb().getJfName() != null) {
                    tvSysTips.setText("案例辨证");
                    tvSysResult.setText(detailBean.getData().getDataLjbb().getJfName());
                } else {
                    tvSysTips.setText("案例辨证");
                    tvSysResult.setText("");
                }
                // Cleared on null, as in steps 3 to 5, so no other step's text shows.
                if (detailBean.getData().getDataLjbb().getBianzheng() != null)
                    tvContent.setText(detailBean.getData().getDataLjbb().getBianzheng());
                else
                    tvContent.setText("");
                // Same match rule as step 0, applied to fangming and jfName.
                if (detailBean.getData().getMyRecord().getFangming() != null && detailBean.getData().getMyRecord().getFangming().equals(detailBean.getData().getDataLjbb().getJfName()))
                    ivMine.setImageResource(R.mipmap.iv_train_true);
                else
                    ivMine.setImageResource(R.mipmap.iv_train_false);
                break;
            // Shows only the three prescription cards; the content panel stays hidden, so
            // tvContent is not seen on this step.
            case 2://第三步
                cardMineChufang.setVisibility(View.VISIBLE);
                cardSysChufang.setVisibility(View.VISIBLE);
                cardCompare.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(40);
                if (!TextUtils.isEmpty(detailBean.getData().getMyRecord().getFangming())) {
                    tvMineFangMing.setVisibility(View.VISIBLE);
                    tvMineFangMing.setText(detailBean.getData().getMyRecord().getFangming());
                } else {
                    tvMineFangMing.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(detailBean.getData().getMyRecord().getYongfa())) {
                    tvMineYongFaTips.setVisibility(View.VISIBLE);
                    tvMineYongFa.setVisibility(View.VISIBLE);
                    tvMineYongFa.setText(detailBean.getData().getMyRecord().getYongfa());
                } else {
                    tvMineYongFaTips.setVisibility(View.GONE);
                    tvMineYongFa.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(detailBean.getData().getMyRecord().getYizhu())) {
                    tvMineYiZhuTips.setVisibility(View.VISIBLE);
                    tvMineYiZhu.setVisibility(View.VISIBLE);
                    tvMineYiZhu.setText(detailBean.getData().getMyRecord().getYizhu());
                } else {
                    tvMineYiZhuTips.setVisibility(View.GONE);
                    tvMineYiZhu.setVisibility(View.GONE);
                }

                // Each item adds its name plus its num and "g " when num is non-null and parses as
                // a positive decimal, otherwise only its name and a space. Items with num 10 and 0
                // give "X10g Y" after trimming. A non-null num must be a value BigDecimal accepts.
                // A null or empty list leaves the adapter and text as they were.
                if (detailBean.getData().getMyFangJi() != null && detailBean.getData().getMyFangJi().size() > 0) {
                    mineAdapter.setList(detailBean.getData().getMyFangJi());
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < detailBean.getData().getMyFangJi().size(); i++) {
                        if (detailBean.getData().getMyFangJi().get(i).getNum() != null && new BigDecimal(detailBean.getData().getMyFangJi().get(i).getNum()).doubleValue() > 0)
                            sb.append(detailBean.getData().getMyFangJi().get(i).getName() + detailBean.getData().getMyFangJi().get(i).getNum() + "g ");
                        else
                            sb.append(detailBean.getData().getMyFangJi().get(i).getName() + " ");
                    }
                    // The list has at least one item and each item ends in a space, so the buffer
                    // is never empty and this cut drops just the final space.
                    tvMineFangJi.setText(sb.substring(0, sb.length() - 1));
                }

                if (!TextUtils.isEmpty(detailBean.getData().getDataLjbb().getJfName())) {
                    tvSysFangMing.setVisibility(View.VISIBLE);
                    tvSysFangMing.setText(detailBean.getData().getDataLjbb().getJfName());
                } else {
                    tvSysFangMing.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(detailBean.getData().getDataLjbb().getYongfa())) {
                    tvSysYongFaTips.setVisibility(View.VISIBLE);
                    tvSysYongFa.setVisibility(View.VISIBLE);
                    tvSysYongFa.setText(detailBean.getData().getDataLjbb().getYongfa());
                } else {
                    tvSysYongFaTips.setVisibility(View.GONE);
                    tvSysYongFa.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(detailBean.getData().getDataLjbb().getYizhu())) {
                    tvSysYiZhuTips.setVisibility(View.VISIBLE);
                    tvSysYiZhu.setVisibility(View.VISIBLE);
                    tvSysYiZhu.setText(detailBean.getData().getDataLjbb().getYizhu());
                } else {
                    tvSysYiZhuTips.setVisibility(View.GONE);
                    tvSysYiZhu.setVisibility(View.GONE);
                }

                // Builds the reference herb line and list by the same rule as the user's list
                // above.
                if (detailBean.getData().getDataJfDetailsList() != null && detailBean.getData().getDataJfDetailsList().size() > 0) {
                    sysAdapter.setList(detailBean.getData().getDataJfDetailsList());
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < detailBean.getData().getDataJfDetailsList().size(); i++) {
                        if (detailBean.getData().getDataJfDetailsList().get(i).getNum() != null && new BigDecimal(detailBean.getData().getDataJfDetailsList().get(i).getNum()).doubleValue() > 0)
                            sb.append(detailBean.getData().getDataJfDetailsList().get(i).getName() + detailBean.getData().getDataJfDetailsList().get(i).getNum() + "g ");
                        else
                            sb.append(detailBean.getData().getDataJfDetailsList().get(i).getName() + " ");
                    }
                    tvSysFangJi.setText(sb.substring(0, sb.length() - 1));
                }
                //百分比
                if (detailBean.getData().getMyRecord().getPercentage() != null)
                    rateProgress.setProgress(new BigDecimal(detailBean.getData().getMyRecord().getPercentage()).floatValue());
                break;
            // Steps 3 to 5 show only the content panel, each with a different reference text
            // field.
            case 3://第四步
                relaContent.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(60);
                if (detailBean.getData().getDataLjbb().getFenxi() != null)
                    tvContent.setText(detailBean.getData().getDataLjbb().getFenxi());
                else
                    tvContent.setText("");
                break;
            case 4://第五步
                relaContent.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(80);
                if (detailBean.getData().getDataLjbb().getGexingchuli() != null)
                    tvContent.setText(detailBean.getData().getDataLjbb().getGexingchuli());
                else
                    tvContent.setText("");
                break;
            case 5://第六步
                relaContent.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(100);
                // Matches onClick, where the next button at step 5 finishes the screen.
                tvNext.setText("返回");
                if (detailBean.getData().getDataLjbb().getXiaoguo() != null)
                    tvContent.setText(detailBean.getData().getDataLjbb().getXiaoguo());
                else
                    tvContent.setText("");
                break;
        }
    }

    /**
     * Hides the six section containers only; the seek bar and the two buttons stay visible on
     * every step.
     */
    private void hiddenAllViews() {
        cardSys.setVisibility(View.GONE);
        cardMine.setVisibility(View.GONE);
        relaContent.setVisibility(View.GONE);
        cardMineChufang.setVisibility(View.GONE);
        cardSysChufang.setVisibility(View.GONE);
        cardCompare.setVisibility(View.GONE);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvPre) {
            if (currentPos == 0)
                finish();
            else {
                currentPos--;
                initDetail();
            }
        } else if (view.getId() == R.id.tvNext) {
            if (currentPos == 5)
                finish();
            else {
                currentPos++;
                initDetail();
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showBzfxResult(BaseBeanResult<TrainAnalyseBean> detailBean) {
        this.detailBean = detailBean;
        initDetail();
    }
}
