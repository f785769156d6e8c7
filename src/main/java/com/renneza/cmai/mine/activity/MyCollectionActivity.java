/*
 * Shows the user's collections as two swipeable tabs, knowledge base and clinical study, each
 * backed by its own fragment. initView wires the back button and calls initIndicator.
 * initIndicator fills the parallel title and fragment lists, builds a MagicIndicator tab strip
 * from the titles and binds it to the ViewPager. Tapping a tab changes the page, and swiping a
 * page moves the tab highlight. The presenter is attached, but this screen's own code makes no
 * request.
 */
package com.renneza.cmai.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renneza.cmai.baselib.adapter.MFragmentListAdapter;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.widget.indicator.HXLinePagerIndicator;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.contract.MyCollectionContract;
import com.renneza.cmai.mine.fragment.KnowledgeCollectionFragment;
import com.renneza.cmai.mine.fragment.LearnCollectionFragment;
import com.renneza.cmai.mine.model.MyCollectionModel;
import com.renneza.cmai.mine.presenter.MyCollectionPresenter;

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

/**
 * Description 我的收藏页面
 */
public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter, MyCollectionModel>
        implements MyCollectionContract.View {

    private ImageView ivBack;//返回按钮

    private MagicIndicator indicator;
    private ViewPager viewPager;

    /**
     * Tab titles, index-aligned with fragments: title i labels fragment i, both in the tab strip
     * and in MFragmentListAdapter.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected boolean hasHeadTitle() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initIndicator appends to both lists each time it runs, so it is called once, here.
        initIndicator();
    }

    private void initIndicator() {
        //知识库
        mDataList.add("知识库");
        fragments.add(KnowledgeCollectionFragment.newInstance());

        //临证学习
        mDataList.add("临证学习");
        fragments.add(LearnCollectionFragment.newInstance());


        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // The adapter reads mDataList on every call, so both tabs must be added before
        // setNavigator below asks for the count.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // ClipPagerTitleView draws the part of the text covered by the selection in the
                // clip colour #333333 and the rest in #999999, so the dark colour slides across
                // the titles during a swipe.
                clipPagerTitleView.setClipColor(Color.parseColor("#333333"));
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own page number:
                        // tapping the second title calls setCurrentItem(1).
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than the whole
                // tab; the line is 5dp high with 3dp corners.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start and end interpolators differ, so the line's two edges move at
                // different speeds while sliding and the line stretches then shrinks between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        // bind forwards the ViewPager's scroll and selection events to the indicator, keeping the
        // underline and clip colours in step with swipes.
        ViewPagerHelper.bind(indicator, viewPager);//关联ViewPager
        viewPager.setCurrentItem(0);//默认指向第一页
        // The adapter gets the same two lists, so the page count and titles match the tab strip.
        MFragmentListAdapter fragmentListAdapter=new MFragmentListAdapter(getSupportFragmentManager(),fragments,mDataList);
        viewPager.setAdapter(fragmentListAdapter);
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

    }

    @Override
    public void showErrorTip(String msg) { }

    @Override
    public void showLoading(String msg) { }

    @Override
    public void stopLoading() { }



}
