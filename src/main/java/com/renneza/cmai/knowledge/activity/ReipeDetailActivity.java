/*
 * Shows the entries for one Reipe name as swipeable tabs, with toolbar buttons to share and to
 * star the entry on screen. The name comes from the launching intent and is sent to the presenter;
 * the reply arrives in `showReipeDetail`, which stores the list and builds one fragment and one
 * tab per entry. The `data`, `mDataList` and `fragments` lists are filled in the same order, so a
 * pager index picks the matching entry for the star state, the star request and the share title.
 * `selectedId` and `hasStar` follow the selected page and drive the star button; a star reply
 * flips `hasStar` and writes it back into the current entry.
 */
package com.renneza.cmai.knowledge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renneza.cmai.baselib.adapter.MFragmentListAdapter;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.NoFastClickUtils;
import com.renneza.cmai.baselib.widget.indicator.HXLinePagerIndicator;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.ReipeDetailBean;
import com.renneza.cmai.knowledge.contract.ReipeDetailContract;
import com.renneza.cmai.knowledge.fragment.ReipeDetailFragment;
import com.renneza.cmai.knowledge.model.ReipeDetailModel;
import com.renneza.cmai.knowledge.presenter.ReipeDetailPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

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
 * Registered under this route path so it can be opened by path as well as by class.
 */
@Route(path = "/knowledge/ReipeDetailActivity/")
public class ReipeDetailActivity extends BaseActivity<ReipeDetailPresenter, ReipeDetailModel> implements ReipeDetailContract.View {

    private MagicIndicator indicator;//指示器
    /**
     * Tab titles, one per entry, kept at the same index as `fragments` and `data`.
     */
    private List<String> mDataList = new ArrayList<>();//添加数据源
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private String name;
    private ImageView ivShare, ivStar;
    /**
     * Star state of the entry on screen; set from the entry on page change and flipped by each
     * star reply.
     */
    private boolean hasStar;
    private List<ReipeDetailBean> data;
    /**
     * Id of the entry on screen, sent by the star button; stays empty until the first entry is
     * shown.
     */
    private String selectedId = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // Read before the layout is set so `initView` can title the screen; the name also keys the
        // detail request and starts the share title.
        name = getIntent().getStringExtra("name");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reipe_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle(name);
        initOper();
        // Loads the entries for this name; the reply arrives in `showReipeDetail`.
        mPresenter.getReipeDetail(name);
    }

    private void initFragment() {
        try {
            if (data != null && data.size() > 0) {
                // One tab title (the entry's `getZhailu` value) and one fragment per entry, in
                // list order, so tab index and list index agree.
                for (int i = 0; i < data.size(); i++) {
                    mDataList.add(data.get(i).getZhailu());
                    fragments.add(ReipeDetailFragment.newInstance(data.get(i)));
                }
            }

            indicator = findViewById(R.id.indicator);
            viewPager = findViewById(R.id.viewPager);
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Tab count follows the title list, so no tabs are drawn when no entries
                    // arrived.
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
                            // Tapping a title switches the pager to that tab, and the bound
                            // indicator follows.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return clipPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                    // The line is only as wide as its title; it starts its slide accelerating and
                    // ends decelerating.
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineHeight(UIUtil.dip2px(context, 5));//指示器的高度
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));//指示器的圆角
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return indicator;
                }
            });
            indicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(indicator, viewPager);//指示器和viewpager结合起来

            viewPager.setCurrentItem(0);
            // The pager gets the fragments built above, with the titles at the same indexes.
            MFragmentListAdapter adapter = new MFragmentListAdapter(getSupportFragmentManager(), fragments, mDataList);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // On each page change the star button and its request target move to the new
                    // entry.
                    selectedId = data.get(position).getId();
                    hasStar = data.get(position).getIsStar();
                    if (hasStar) {
                        ivStar.setImageResource(R.mipmap.iv_star_select);
                    } else {
                        ivStar.setImageResource(R.mipmap.iv_star);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            //默认选中第一个
            selectedId = data.get(0).getId();
            hasStar = data.get(0).getIsStar();  //判断选中第一个的时候是否收藏过
            if (hasStar) {
                ivStar.setImageResource(R.mipmap.iv_star_select);
            } else {
                ivStar.setImageResource(R.mipmap.iv_star);
            }
        } catch (Exception e) {
            // With null or empty data, data.get(0) throws and lands here. selectedId then stays empty
            // and the star icon stays unselected.
            e.printStackTrace();
        }
    }


    /**
     * Only a completed share is reported to the presenter; start, error and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            mPresenter.share();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    private void initOper() {
        // The toolbar's extra area holds two images: the first becomes share, the second star.
        LinearLayout viewStub = setToolBarViewStubMoreImageRes();
        ivShare = viewStub.findViewById(R.id.ivFirstImg);
        ivStar = viewStub.findViewById(R.id.ivSecondImg);
        ivShare.setImageResource(R.mipmap.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防布局快速点击
                if (NoFastClickUtils.isFastClick()) return;
                share();
            }
        });
        ivStar.setImageResource(R.mipmap.iv_star);
        ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防布局快速点击
                if (NoFastClickUtils.isFastClick()) return;
                // Sends a star toggle for the entry on screen; the icon changes only once
                // `showStarResult` arrives.
                mPresenter.fjStar(selectedId);
            }
        });
    }

    private void share() {
        UMImage umImage;
        umImage = new UMImage(mContext, R.mipmap.iv_knowledge_banner);
        UMWeb web = new UMWeb("https://download.example/doctor/zwDownPage");
        StringBuffer title = new StringBuffer();
        title.append(name);
        // The title joins the name and the current tab's title, e.g. name "A" on a tab titled "B"
        // gives "A-B"; without entries it is the name alone.
        if (data != null && data.size() > 0) {
            title.append("-" + data.get(viewPager.getCurrentItem()).getZhailu());
        }
        web.setTitle(title.toString());
        web.setThumb(umImage);
        web.setDescription("集中医方证学习，案例分析，模拟训练中医开方，经方百万知识库为一体");
        // The share panel offers WeChat, WeChat Moments and QQ, and `shareListener` gets the
        // outcome.
        new ShareAction((Activity) mContext).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener)
                .open();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share API needs the returned result passed to it to finish a share and call back
        // `shareListener`.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showReipeDetail(BaseBeanResult<List<ReipeDetailBean>> result) {
        // Stored before `initFragment`, which builds tabs from it and reads the first entry's star
        // state.
        data = result.getData();
        initFragment();
    }

    @Override
    public void showStarResult(BaseBeanResult result) {
        // Other screens listening for `REFRESH_STAR` are told to reload; any reply is taken as a
        // successful toggle, so the local state is flipped.
        mRxManager.post(Constants.REFRESH_STAR, "");
        hasStar = !hasStar;
        setStarStatus();
    }

    @Override
    public void showShareResult(BaseBeanResult<Boolean> result) {
        boolean isSpread = Boolean.TRUE.equals(result.getData());
    }

    private void setStarStatus() {
        try {
            if (hasStar) {
                ivStar.setImageResource(R.mipmap.iv_star_select);
                showShortToast("收藏成功");
            } else {
                ivStar.setImageResource(R.mipmap.iv_star);
                showShortToast("取消收藏");
            }
            // Written back so the entry keeps its new state when the user leaves this page and
            // returns, since `onPageSelected` reads it from the list.
            data.get(viewPager.getCurrentItem()).setIsStar(hasStar);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
