/*
 * Shows a disease's description split into tabs: an introduction plus up to six per-channel
 * sections. Each tab exists only when its text is non-empty. initView requests the text by
 * diseaseName, and showStudyDesc passes non-null data to initFragment. initFragment builds the
 * parallel lists mDataList (titles) and fragments (pages), links a CommonNavigator-based
 * MagicIndicator to the ViewPager, and selects the tab matching the liuJing extra. The two lists
 * must stay aligned index by index, because the indicator reads titles and the pager reads pages
 * at the same position.
 */
package com.renneza.cmai.learn.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renneza.cmai.baselib.adapter.MFragmentListAdapter;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.widget.indicator.HXLinePagerIndicator;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.bean.DiseaseDescBean;
import com.renneza.cmai.learn.contract.HomeDiseaseDescContract;
import com.renneza.cmai.learn.fragment.DiseaseDescFragment;
import com.renneza.cmai.learn.model.HomeDiseaseDescModel;
import com.renneza.cmai.learn.presenter.HomeDiseaseDescPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class HomeDiseaseDescActivity extends BaseActivity<HomeDiseaseDescPresenter, HomeDiseaseDescModel> implements HomeDiseaseDescContract.View {
    /**
     * liuJing is optional; it is null when the caller does not pass it, as when opening from the
     * toolbar text.
     */
    private String diseaseName,liuJing = "";
    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Tab titles, kept index-aligned with fragments.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The tab to open on; 0 is the first tab that was added, not a fixed section.
     */
    private int currentIndex = 0;
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        diseaseName = getIntent().getStringExtra("diseaseName");
        liuJing = getIntent().getStringExtra("liuJing");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_home_disease_desc;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle(diseaseName);
        mPresenter.getStudyDesc(diseaseName);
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

    private void initFragment(DiseaseDescBean bean){
        if (bean != null){
            // Each title is added in the same branch as its fragment, which keeps the lists
            // aligned. Skipped sections shift later tabs down, so a tab's index depends on which
            // texts are present.
            if (!TextUtils.isEmpty(bean.getIntroduce())){
                mDataList.add("疾病说明");
                fragments.add(DiseaseDescFragment.newInstance(bean.getIntroduce()));
            }
            if (!TextUtils.isEmpty(bean.getTaiyang())){
                mDataList.add("太阳病分析");
                fragments.add(DiseaseDescFragment.newInstance(bean.getTaiyang()));
            }
            if (!TextUtils.isEmpty(bean.getYangming())){
                mDataList.add("阳明病分析");
                fragments.add(DiseaseDescFragment.newInstance(bean.getYangming()));
            }
            if (!TextUtils.isEmpty(bean.getShaoyang())){
                mDataList.add("少阳病分析");
                fragments.add(DiseaseDescFragment.newInstance(bean.getShaoyang()));
            }
            if (!TextUtils.isEmpty(bean.getTaiyin())){
                mDataList.add("太阴病分析");
                fragments.add(DiseaseDescFragment.newInstance(bean.getTaiyin()));
            }
            if (!TextUtils.isEmpty(bean.getShaoyin())){
                mDataList.add("少阴病分析");
                fragments.add(DiseaseDescFragment.newInstance(bean.getShaoyin()));
            }
            if (!TextUtils.isEmpty(bean.getJueying())){
                mDataList.add("厥阴病分析");
                fragments.add(DiseaseDescFragment.newInstance(bean.getJueying()));
            }
        }
        indicator = (MagicIndicator)findViewById(R.id.indicator);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is taken from the titles, so the indicator has exactly as many titles
                // as the pager has pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setClipColor(Color.parseColor("#956640"));
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final, so each title moves the pager to its own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator linePagerIndicator = new HXLinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // dip2px converts dp to pixels, giving a 5 dp line with 3 dp rounded corners on
                // the current screen density.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding makes pager swipes move the indicator as well as title clicks.
        ViewPagerHelper.bind(indicator, viewPager);
        // The same two lists back the pager adapter, so it stays aligned with the navigator's
        // titles.
        MFragmentListAdapter adapter = new MFragmentListAdapter(getSupportFragmentManager(), fragments,mDataList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The channel's tab is looked up by its title, since empty sections have no tab. When
        // liuJing has no match or its section is empty, the pager stays on 0.
        if (hasStringBoolean(liuJing)) {
            // The checks run in this order and the first match wins, so a liuJing that contains
            // several of these substrings selects the earliest one listed.
            if (liuJing.contains("太阳")){
                currentIndex = mDataList.indexOf("太阳病分析");
            }
            else if (liuJing.contains("阳明")) {
                currentIndex = mDataList.indexOf("阳明病分析");
            }else if (liuJing.contains("少阳")) {
                currentIndex = mDataList.indexOf("少阳病分析");
            }else if (liuJing.contains("太阴")) {
                currentIndex = mDataList.indexOf("太阴病分析");
            }else if (liuJing.contains("少阴")) {
                currentIndex = mDataList.indexOf("少阴病分析");
            }else if (liuJing.contains("厥阴")) {
                currentIndex = mDataList.indexOf("厥阴病分析");
            }
            // For example, if the section for the matched channel was empty, indexOf returns -1
            // and this turns it into 0.
            currentIndex = Math.max(currentIndex, 0);
        }
        // The second argument asks the pager to scroll to the page smoothly rather than jump to
        // it.
        viewPager.setCurrentItem(currentIndex,true);
    }

    @Override
    public void showStudyDesc(BaseBeanResult<DiseaseDescBean> descBeanBaseBeanResult) {
        // When the data is null, initFragment is not called, so the indicator and pager are never
        // set up.
        if (descBeanBaseBeanResult.getData() != null)
            initFragment(descBeanBaseBeanResult.getData());
    }
}
