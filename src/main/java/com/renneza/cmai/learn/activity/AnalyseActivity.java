/*
 * Steps through six analysis sections of one case, one section per screen. initView fetches the
 * analysis by anliId, and showDetail stores the result and renders the first section. The previous
 * and next buttons move currentPos within 0 to 5 and render again. Stepping past either end
 * finishes the activity. initDetail hides both containers and then shows one: sections 0, 1, 3, 4
 * and 5 put a single text in relaContent, while section 2 fills relaZuCheng's three labelled
 * fields.
 */
package com.renneza.cmai.learn.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.bean.AnalyseBean;
import com.renneza.cmai.learn.contract.AnalyseContract;
import com.renneza.cmai.learn.model.AnalyseModel;
import com.renneza.cmai.learn.presenter.AnalysePresenter;
import com.warkiz.widget.IndicatorSeekBar;

public class AnalyseActivity extends BaseActivity<AnalysePresenter, AnalyseModel> implements AnalyseContract.View, View.OnClickListener{
    private RelativeLayout relaZuCheng,relaContent;
    private IndicatorSeekBar indicatorSeekBar;
    private TextView tvYf,tvFangJi,tvUse,tvYongFa,tvYiZhu,tvYz,tvContent,tvPre,tvNext;
    private String diseaseName = "";
    private String anliId;
    /**
     * The current section, 0 to 5, as listed above initDetail; only onClick changes it.
     */
    private int currentPos = 0;
    /**
     * Holds the last analysis result; while it is null, initDetail returns without changing the
     * views.
     */
    private BaseBeanResult<AnalyseBean> detailBean;
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        diseaseName = getIntent().getStringExtra("diseaseName");
        anliId = getIntent().getStringExtra("anliId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyse;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle(diseaseName);
        relaZuCheng = (RelativeLayout)findViewById(R.id.relaZuCheng);
        relaContent = (RelativeLayout)findViewById(R.id.relaContent);
        indicatorSeekBar = (IndicatorSeekBar)findViewById(R.id.indicatorSeekBar);
        tvContent = (TextView)findViewById(R.id.tvContent);
        tvYf = (TextView)findViewById(R.id.tvYf);
        tvFangJi = (TextView)findViewById(R.id.tvFangJi);
        tvUse = (TextView)findViewById(R.id.tvUse);
        tvYongFa = (TextView)findViewById(R.id.tvYongFa);
        tvYiZhu = (TextView)findViewById(R.id.tvYiZhu);
        tvYz = (TextView)findViewById(R.id.tvYz);
        tvPre = (TextView)findViewById(R.id.tvPre);
        tvPre.setOnClickListener(this);
        tvNext = (TextView)findViewById(R.id.tvNext);
        tvNext.setOnClickListener(this);
        mPresenter.getAnalyseDetail(anliId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvPre){
            // On the first section the previous button finishes the activity instead of moving
            // back, matching the back label that case 0 sets on it.
            if (currentPos == 0){
                finish();
            }
            else {
                currentPos --;
                initDetail();
            }
        }
        else if (view.getId() == R.id.tvNext){
            // 5 is the last case of initDetail, where the next button's label becomes the back
            // text.
            if (currentPos == 5){
                finish();
            }else {
                currentPos ++;
                initDetail();
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showDetail(BaseBeanResult<AnalyseBean> baseBeanResult) {
        // The whole result is kept so that each later step can render again without a new request.
        detailBean = baseBeanResult;
        initDetail();
    }

    //currentPos: 0 bianbing，1 bianzheng，2 zucheng/yongfa/yizhu，3 fenxi，4 gexingchuli，5 xiaoguo
    private void initDetail(){
        if (detailBean == null || detailBean.getData() == null)
            return;
        // Both labels are reset first, so that only the end sections override them; moving from 0
        // to 1, for example, restores the previous button's normal label.
        tvPre.setText("上一项");
        tvNext.setText("下一项");
        // Both containers are hidden first, so each case only has to show its own one.
        hiddenAllViews();
        switch (currentPos){
            case 0:
                relaContent.setVisibility(View.VISIBLE);
                // Progress is currentPos times 20, so for example section 3 shows 60 and section 5
                // shows 100.
                indicatorSeekBar.setProgress(0);
                tvPre.setText("返回");
                // A null section is shown as empty text, because tvContent is shared by five
                // sections and would otherwise keep the previous section's text.
                if (detailBean.getData().getBianbing() != null)
                    tvContent.setText(detailBean.getData().getBianbing());
                else
                    tvContent.setText("");
                break;
            case 1:
                relaContent.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(20);
                if (detailBean.getData().getBianzheng() != null)
                    tvContent.setText(detailBean.getData().getBianzheng());
                else
                    tvContent.setText("");
                break;
            case 2:
                relaZuCheng.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(40);
                // Each label and value pair is hidden together when its value is null, so section
                // 2 shows only the fields that are present.
                if (detailBean.getData().getZucheng() != null){
                    tvYf.setVisibility(View.VISIBLE);
                    tvFangJi.setVisibility(View.VISIBLE);
                    tvFangJi.setText(detailBean.getData().getZucheng());
                }
                else {
                    tvYf.setVisibility(View.GONE);
                    tvFangJi.setVisibility(View.GONE);
                }
                if (detailBean.getData().getYongfa() != null){
                    tvUse.setVisibility(View.VISIBLE);
                    tvYongFa.setVisibility(View.VISIBLE);
                    tvYongFa.setText(detailBean.getData().getYongfa());
                }
                else {
                    tvUse.setVisibility(View.GONE);
                    tvYongFa.setVisibility(View.GONE);
                }
                if (detailBean.getData().getYizhu() != null){
                    tvYz.setVisibility(View.VISIBLE);
                    tvYiZhu.setVisibility(View.VISIBLE);
                    tvYiZhu.setText(detailBean.getData().getYizhu());
                }
                else {
                    tvYz.setVisibility(View.GONE);
                    tvYiZhu.setVisibility(View.GONE);
                }
                break;
            case 3:
                relaContent.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(60);
                if (detailBean.getData().getFenxi() != null)
                    tvContent.setText(detailBean.getData().getFenxi());
                else
                    tvContent.setText("");
                break;
            case 4:
                relaContent.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(80);
                if (detailBean.getData().getGexingchuli() != null)
                    tvContent.setText(detailBean.getData().getGexingchuli());
                else
                    tvContent.setText("");
                break;
            case 5:
                relaContent.setVisibility(View.VISIBLE);
                indicatorSeekBar.setProgress(100);
                tvNext.setText("返回");
                if (detailBean.getData().getXiaoguo() != null)
                    tvContent.setText(detailBean.getData().getXiaoguo());
                else
                    tvContent.setText("");
                break;
        }
    }

    /**
     * Only these two containers exist, so hiding both leaves nothing visible until a case shows
     * one.
     */
    private void hiddenAllViews(){
        relaContent.setVisibility(View.GONE);
        relaZuCheng.setVisibility(View.GONE);
    }
}
