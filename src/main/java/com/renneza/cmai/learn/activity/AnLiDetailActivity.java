/*
 * Shows one case's detail and lets the user star it. Before the content view is set, the case id
 * and disease name are read from the launching Intent. initView then asks the presenter for the
 * detail, and showDetailResult fills the notes text and the star icon from it. Tapping the collect
 * row sends a star request for the loaded case. showStarResult then flips the local hasStar flag
 * and redraws the icon, so the shown state follows that flag rather than the returned value. The
 * analyse row opens AnalyseActivity with the same id and name.
 */
package com.renneza.cmai.learn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.bean.FangZhengDetailBean.MedicalBean;
import com.renneza.cmai.learn.contract.AnLiDetailContract;
import com.renneza.cmai.learn.model.AnLiDetailModel;
import com.renneza.cmai.learn.presenter.AnLiDetailPresenter;

/**
 * The ARouter path lets this screen be opened by path; the caller must still supply the anliId and
 * diseaseName extras read in doBeforeSetcontentView.
 */
@Route(path = "/learn/AnLiDetailActivity/")
public class AnLiDetailActivity extends BaseActivity<AnLiDetailPresenter, AnLiDetailModel> implements AnLiDetailContract.View, View.OnClickListener{
    private LinearLayout linearAnalyse,linearCollect;
    private TextView tvDesc;
    /**
     * The empty default for diseaseName is replaced in doBeforeSetcontentView, where
     * getStringExtra yields null if the extra is absent.
     */
    private String anliId,diseaseName = "";
    private ImageView ivStar;
    /**
     * Mirrors the star state on screen: it is set from the detail result and inverted after each
     * star result.
     */
    private boolean hasStar;
    /**
     * Holds the loaded detail bean; it stays null until showDetailResult delivers data.
     */
    private MedicalBean anli;
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // Read here, before the content view is set, so that initView and the click handlers
        // already have the values.
        anliId = getIntent().getStringExtra("anliId");
        diseaseName = getIntent().getStringExtra("diseaseName");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_an_li_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle(diseaseName);
        setToolBarViewStubText("疾病说明", R.color.dark_brown_6D).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,HomeDiseaseDescActivity.class);
                intent.putExtra("diseaseName",diseaseName);
                startActivity(intent);
            }
        });
        linearAnalyse = (LinearLayout)findViewById(R.id.linearAnalyse);
        linearAnalyse.setOnClickListener(this);
        linearCollect = (LinearLayout)findViewById(R.id.linearCollect);
        linearCollect.setOnClickListener(this);
        tvDesc = (TextView)findViewById(R.id.tvDesc);
        ivStar = (ImageView)findViewById(R.id.ivStar);
        // The request runs asynchronously; its data comes back through showDetailResult.
        mPresenter.getAnLiDetail(anliId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linearCollect){
            // anli is set only once the detail result has arrived; until then a tap does nothing.
            if (anli == null) return;
            // The star request uses the id carried by the loaded bean, not the anliId extra.
            mPresenter.star(anli.getId());
        }
        else if (view.getId() == R.id.linearAnalyse){
            Intent intent = new Intent(mContext,AnalyseActivity.class);
            intent.putExtra("diseaseName",diseaseName);
            intent.putExtra("anliId",anliId);
            startActivity(intent);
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
    public void showStarResult(BaseBeanResult<Boolean> baseBeanResult) {
        // Posts REFRESH_STAR with an empty payload so that any subscriber to that event can reload
        // its star data.
        mRxManager.post(Constants.REFRESH_STAR,"");
        // Inverts the flag whatever the result holds. For example, false becomes true after the
        // first star, so setStarStatus shows the selected icon and its toast.
        hasStar = !hasStar;
        setStarStatus();
    }

    @Override
    public void showDetailResult(BaseBeanResult<MedicalBean> baseBeanResult) {
        initData(baseBeanResult);
    }

    private void initData(BaseBeanResult<MedicalBean> bean){
        if (bean != null) {
            // If getData() is null, anli is set to null and the next call throws. The catch then
            // only prints the trace, so the view stays as it was.
            try {
                anli = bean.getData();
                if(bean.getData().getMedicalNotes() != null)
                    tvDesc.setText(bean.getData().getMedicalNotes());
                hasStar = bean.getData().isStar();
                if (hasStar) {
                    ivStar.setImageResource(R.mipmap.iv_star_select);
                } else {
                    ivStar.setImageResource(R.mipmap.iv_star);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setStarStatus(){
        try{
            if (hasStar) {
                ivStar.setImageResource(R.mipmap.iv_star_select);
                showShortToast("收藏成功");
            } else {
                ivStar.setImageResource(R.mipmap.iv_star);
                showShortToast("取消收藏");
            }
            // Writes the new state back into the bean so that it matches the icon.
            anli.setStar(hasStar);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
