/*
 * Shows the prescription details for one disease as swipeable pages, with one titled tab per
 * prescription. The disease name, liuJing and fangzheng come in through the launching intent.
 * initView asks the presenter for the details, and the result comes back through
 * showFangZhengDetail. When the returned list is non-empty, initFragment builds matching title and
 * fragment lists and binds a MagicIndicator tab bar to the ViewPager. It then opens the page whose
 * yaoFang equals the fangzheng extra. The toolbar text opens HomeDiseaseDescActivity with the same
 * disease name and liuJing.
 */
package com.renneza.cmai.learn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.renneza.cmai.learn.bean.FangZhengDetailBean;
import com.renneza.cmai.learn.contract.HomeDiseaseFangZhengContract;
import com.renneza.cmai.learn.fragment.DiseaseFangZhengFragment;
import com.renneza.cmai.learn.model.HomeDiseaseFangZhengModel;
import com.renneza.cmai.learn.presenter.HomeDiseaseFangZhengPresenter;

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

public class HomeDiseaseFangZhengActivity extends BaseActivity<HomeDiseaseFangZhengPresenter, HomeDiseaseFangZhengModel>
        implements HomeDiseaseFangZhengContract.View {
    private String diseaseName;
    private String liuJing;
    private String fangzheng = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // getStringExtra returns null for a missing key, so any of these three fields can be null,
        // including fangzheng despite its "" initializer.
        diseaseName = getIntent().getStringExtra("diseaseName");
        liuJing = getIntent().getStringExtra("liuJing");
        fangzheng = getIntent().getStringExtra("fangzheng");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_disease_fang_zheng;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter; getFangZhengDetail in initView depends
        // on this setup.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle(diseaseName);
        // The toolbar text passes on only diseaseName and liuJing; fangzheng is not forwarded to
        // the description screen.
        setToolBarViewStubText("疾病说明", R.color.dark_brown_95).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeDiseaseDescActivity.class);
                intent.putExtra("diseaseName", diseaseName);
                intent.putExtra("liuJing", liuJing);
                startActivity(intent);
            }
        });
        // Nothing is built here; the pager and tabs are created later in initFragment, once
        // showFangZhengDetail receives non-empty data.
        mPresenter.getFangZhengDetail(diseaseName, liuJing);

    }

    /**
     * Builds the tab titles and fragments in the same order as data, so index i in mDataList,
     * fragments and data all refer to the same prescription.
     */
    private void initFragment() {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                mDataList.add(data.get(i).getYaoFang());
                fragments.add(DiseaseFangZhengFragment.newInstance(data.get(i).getMedicalNotesVoList(),diseaseName));
            }
        }
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, so there is exactly one title view per fragment
                // handed to the pager adapter.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                //这是选中的颜色
                clipPagerTitleView.setClipColor(Color.parseColor("#956640"));
                //这是没有选中的颜色
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab switches the pager to that page; the tab bar then follows
                        // the page through the ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The underline's two ends ease differently, accelerating at the start and
                // decelerating at the end, so the line stretches and shrinks as it moves between
                // tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so the underline
        // tracks swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        // The adapter gets the same titles list, so page titles match the tab text.
        MFragmentListAdapter mFragmentListAdapter = new MFragmentListAdapter(getSupportFragmentManager(), fragments, mDataList);
        viewPager.setAdapter(mFragmentListAdapter);
        if (hasStringBoolean(fangzheng)) {
            // The scan keeps the last match. For yaoFang values A, B, A and fangzheng A,
            // currentIndex ends at 2. If nothing matches, it stays 0 and the first page opens.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getYaoFang().equals(fangzheng)) {
                    currentIndex = i;
                }
            }
        }
        // The true flag makes the jump to the preselected page a smooth scroll instead of an
        // instant switch.
        viewPager.setCurrentItem(currentIndex, true);

    }

    /**
     * The starting page index. It is set only by the fangzheng match in initFragment and otherwise
     * stays 0.
     */
    private int currentIndex = 0;
    private List<String> mDataList = new ArrayList<>();
    private List<FangZhengDetailBean> data;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showFangZhengDetail(BaseBeanResult<List<FangZhengDetailBean>> response) {
        // A null or empty response leaves data unset and skips initFragment, so the pager is never
        // given an adapter and no tabs appear.
        if (response.getData() != null && response.getData().size() > 0) {
            data = response.getData();
            initFragment();
        }
    }
}
