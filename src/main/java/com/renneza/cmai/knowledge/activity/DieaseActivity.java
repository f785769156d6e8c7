/*
 * Shows one disease's details as a row of swipeable tabs and lets the user share the page. The
 * disease name comes from the launching Intent before the layout is set. It titles the header and
 * is sent to the presenter, which answers through showDieaseDetail. initFragment then builds one
 * tab for each section of the returned DieaseDetail that has content. Tab titles in mDataList and
 * pages in fragments are filled in step, so index i of one matches index i of the other. share()
 * reads the current tab's title from that list, and a completed share is reported back to the
 * presenter.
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

import com.renneza.cmai.baselib.adapter.MFragmentListAdapter;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.utils.NoFastClickUtils;
import com.renneza.cmai.baselib.widget.indicator.HXLinePagerIndicator;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.DieaseDetail;
import com.renneza.cmai.knowledge.contract.DieaseContract;
import com.renneza.cmai.knowledge.fragment.DieaseDetailFragment;
import com.renneza.cmai.knowledge.model.DieaseModel;
import com.renneza.cmai.knowledge.presenter.DieasePresenter;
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
 * <pre>
 *     desc   : 病种
 * </pre>
 */
public class DieaseActivity
        extends BaseActivity<DieasePresenter, DieaseModel>
        implements DieaseContract.View {
    /**
     * Tab titles, kept parallel to fragments: every add here is paired with an add there, so the
     * title bar and the pager adapter agree on count and order.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced by the "dieaseName" extra; getStringExtra returns null when the extra is absent, so
     * the empty default does not survive in that case.
     */
    private String dieaseName = "";

    /**
     * Both sit in the toolbar's extra image slots and are wired up by initOper.
     */
    private ImageView ivShare, ivStar;
    //是否被收藏
    private boolean hasStar;

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // Runs before the content view is set, so the name is ready when initView sets the title
        // and issues the request.
        dieaseName = getIntent().getStringExtra("dieaseName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diease;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle(dieaseName);
        initOper();

        // The reply arrives later through showDieaseDetail; until then the pager has no adapter
        // and no tabs.
        mPresenter.getDiseaseDetail(dieaseName);
    }

    /**
     * Looked up only inside initFragment, so both stay null until a non-null detail has arrived.
     */
    private MagicIndicator indicator;
    private ViewPager viewPager;

    /**
     * Adds a tab only for sections that have content and gives each fragment the whole detail plus
     * a fixed section code from 0 to 5. The code names the section no matter how many tabs were
     * skipped before it. Example: if only the first text section and the list section are filled,
     * there are two tabs at pager positions 0 and 1, carrying codes 0 and 3. A null result leaves
     * the screen with no tabs.
     */
    private void initFragment(DieaseDetail result) {
        if (result != null) {
            if (hasStringBoolean(result.getGaishu())) {
                mDataList.add("疾病说明");
                fragments.add(DieaseDetailFragment.getInstance(result, 0));
            }
            if (hasStringBoolean(result.getZhengzhuang())) {//病因症状
                mDataList.add("病因及症状");
                fragments.add(DieaseDetailFragment.getInstance(result, 1));
            }

            if (hasStringBoolean(result.getContent())) {//分析与鉴别
                mDataList.add("分析与鉴别");
                fragments.add(DieaseDetailFragment.getInstance(result, 2));
            }

            // This section is a list rather than text, so it counts only when it is non-null and
            // non-empty instead of going through hasStringBoolean.
            if (result.getZhenjiuList() != null && result.getZhenjiuList().size() > 0) {//艾灸疗法
                mDataList.add("艾灸疗法");
                fragments.add(DieaseDetailFragment.getInstance(result, 3));
            }
            if (hasStringBoolean(result.getAijiutihui())) {//艾灸体会
                mDataList.add("艾灸体会");
                fragments.add(DieaseDetailFragment.getInstance(result, 4));
            }
            if (hasStringBoolean(result.getAnli())) {//典型案例
                mDataList.add("典型案例");
                fragments.add(DieaseDetailFragment.getInstance(result, 5));
            }

            indicator = findViewById(R.id.indicator);
            viewPager = findViewById(R.id.viewPager);
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            // The navigator reads mDataList directly, so its titles match the lists exactly as
            // they were filled above.
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mDataList == null ? 0 : mDataList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    clipPagerTitleView.setText(mDataList.get(index));
                    clipPagerTitleView.setClipColor(Color.parseColor("#956640"));
                    clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                    // index is captured as final, so each title moves the pager to its own
                    // position when tapped.
                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return clipPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // In wrap-content mode the line is as wide as the title text. The height of
                    // 5dp and the radius of 3dp are converted to pixels for this context. The
                    // accelerating start and decelerating end shape how the line slides between
                    // tabs.
                    HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineHeight(UIUtil.dip2px(context, 5));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return indicator;
                }
            });
            indicator.setNavigator(commonNavigator);
            // Forwards the pager's scroll and selection events to the indicator, so the line
            // follows swipes as well as taps.
            ViewPagerHelper.bind(indicator, viewPager);
            viewPager.setCurrentItem(0);
            // Receives the same two lists, so page i shows fragments.get(i) under the title
            // mDataList.get(i).
            MFragmentListAdapter adapter = new MFragmentListAdapter(
                    getSupportFragmentManager(), fragments, mDataList);
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * Uses the first toolbar slot for sharing and the second for the favourite star. The star is
     * set to GONE, so its toggle cannot be reached unless it is made visible elsewhere.
     */
    private void initOper() {
        LinearLayout toolBarLayout = setToolBarViewStubMoreImageRes();
        ivShare = toolBarLayout.findViewById(R.id.ivFirstImg);
        ivStar = toolBarLayout.findViewById(R.id.ivSecondImg);

        ivShare.setImageResource(R.mipmap.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips taps that come too quickly after the previous one, so a double tap does
                // not open the share panel twice.
                if (!NoFastClickUtils.isFastClick()) {
                    share();
                }
            }
        });

        ivStar.setImageResource(R.mipmap.iv_star);
        ivStar.setVisibility(View.GONE);
        ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite state lives only in hasStar in memory. A toggle swaps the icon and
                // shows a toast; nothing is sent to the presenter.
                hasStar = !hasStar;
                if (hasStar) {
                    ivStar.setImageResource(R.mipmap.iv_star_select);
                    showShortToast("收藏成功");
                } else {
                    ivStar.setImageResource(R.mipmap.iv_star);
                    showShortToast("取消收藏");
                }
            }
        });
    }

    /**
     * Builds a web share titled with the disease name, plus "-" and the current tab title when any
     * tabs exist. Example: name "X" while on a tab titled "Y" gives "X-Y". With no tabs the title
     * is just the name, and viewPager is never read, which matters because it is still null then.
     */
    private void share() {
        UMImage image = new UMImage(mContext, R.mipmap.iv_knowledge_banner);//资源文件
        UMWeb web = new UMWeb("https://h5.share-site.example/doctor/zwDownPage");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dieaseName);
        if (mDataList != null && mDataList.size() > 0) {
            stringBuilder.append("-" + mDataList.get(viewPager.getCurrentItem()));
        }
        web.setTitle(stringBuilder.toString());//标题
        web.setThumb(image);  //缩略图
        web.setDescription("集中医方证学习，案例分析，模拟训练中医开方，经方百万知识库为一体");//描述
        // ShareAction needs an Activity. The panel offers the three listed platforms and reports
        // back through shareListener.
        new ShareAction((Activity) mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Only a completed share has an effect: it calls mPresenter.share(), whose answer comes back
     * through showShareResult. Start, error and cancel are ignored.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result forwarded so it can finish flows that return
        // from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showDieaseDetail(BaseBeanResult<DieaseDetail> result) {
        // Unwraps the payload; if the data is null, initFragment does nothing.
        initFragment(result.getData());
    }

    @Override
    public void showShareResult(BaseBeanResult<Boolean> result) {
        boolean data = Boolean.TRUE.equals(result.getData());
    }
}
