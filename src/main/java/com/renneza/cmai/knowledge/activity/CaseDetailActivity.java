/*
 * Shows one case's detail as swipeable tabs, with share and star buttons in the toolbar. Intent
 * extras read before the layout is set supply the id, title and disease name; initView adds the
 * toolbar buttons and asks the presenter for the detail by title and disease name. showCaseDetail
 * keeps the result and builds one tab title and one CaseDetailFragment per entry, taking the star
 * state from the first entry. The star button sends the id to the presenter, and showStarResult
 * flips the local flag and posts a refresh event; a completed share is reported to the presenter.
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
import android.widget.TextView;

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
import com.renneza.cmai.knowledge.bean.CaseDetailBean;
import com.renneza.cmai.knowledge.contract.CaseDetailContract;
import com.renneza.cmai.knowledge.fragment.CaseDetailFragment;
import com.renneza.cmai.knowledge.model.CaseDetailModel;
import com.renneza.cmai.knowledge.presenter.CaseDetailPresenter;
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

@Route(path = "/knowledge/CaseDetailActivity/")
public class CaseDetailActivity extends BaseActivity<CaseDetailPresenter, CaseDetailModel> implements CaseDetailContract.View {

    private String caseId = "";
    private String title;
    private String dieaseName;
    private ImageView ivShare;
    private ImageView ivStar;
    /**
     * Local star state: set from the first entry when the detail arrives, then flipped on each
     * star result.
     */
    private boolean hasStar;
    private TextView tvName;
    /**
     * Latest detail result; share reads it to add the current tab's sequence to the shared title.
     */
    private BaseBeanResult<List<CaseDetailBean>> detail;

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // Read before the content view so initView can already use the title, and the star button
        // the id.
        caseId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        dieaseName = getIntent().getStringExtra("dieaseName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle(title);
        // Must run before the detail arrives, because initFragment sets the image of ivStar, which
        // initOper assigns.
        initOper();
        mPresenter.getCaseDetail(title, dieaseName);
    }

    /**
     * Tab titles kept parallel to fragments: entry i gives title i and fragment i, and the pager
     * adapter receives both lists.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MagicIndicator indicator;
    private ViewPager viewPager;

    private void initFragment(List<CaseDetailBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                mDataList.add(list.get(i).getSequence());
                fragments.add(CaseDetailFragment.newInstance(list.get(i)));
            }
        }
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Its count equals the number of entries, so an empty or null result gives no
                // tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setClipColor(Color.parseColor("#956640"));
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab title moves the pager to the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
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
        // Binding makes the indicator follow page swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        viewPager.setCurrentItem(0);
        MFragmentListAdapter fragmentAdapter = new MFragmentListAdapter(getSupportFragmentManager(), fragments, mDataList);
        viewPager.setAdapter(fragmentAdapter);
        // A null or empty result counts as not starred.
        hasStar = list != null && list.size() > 0 && list.get(0).getStar();
        if (hasStar) {
            ivStar.setImageResource(R.mipmap.iv_star_select);
        } else {
            ivStar.setImageResource(R.mipmap.iv_star);
        }
    }

    private void initOper() {
        // The toolbar slot holds two images: the first becomes share, the second star.
        LinearLayout inflate = setToolBarViewStubMoreImageRes();
        ivShare = inflate.findViewById(R.id.ivFirstImg);
        ivStar = inflate.findViewById(R.id.ivSecondImg);
        ivShare.setImageResource(R.mipmap.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which isFastClick is true is dropped, so a burst of taps opens at most
                // one share panel.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                share();
            }
        });
        ivStar.setImageResource(R.mipmap.iv_star);
        ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Only the request is sent here; the icon and hasStar change in showStarResult
                // once the presenter answers.
                mPresenter.yaStar(caseId);
            }
        });
    }

    private void share() {
        UMImage thumb = new UMImage(mContext, R.mipmap.iv_knowledge_banner);
        UMWeb web = new UMWeb("https://h5.jingfang.net/doctor/zwDownPage");
        StringBuilder title = new StringBuilder();
        title.append(this.title);
        if (detail != null && detail.getData() != null && detail.getData().size() > 0) {
            // The title gains a dash and the sequence of the visible tab; the pager index is valid
            // here because tabs were built one per entry of the same list.
            title.append("-" + detail.getData().get(viewPager.getCurrentItem()).getSequence());
        }
        web.setTitle(title.toString());
        web.setThumb(thumb);
        web.setDescription("集中医方证学习，案例分析，模拟训练中医开方，经方百万知识库为一体");
        // The share panel offers three targets, and shareListener receives the outcome.
        new ShareAction((Activity) mContext).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a successful share is reported to the presenter; start, error and cancel do
            // nothing.
            mPresenter.share();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results of screens the share library launched, so it can finish the share flow
        // and call back shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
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
    public void showCaseDetail(BaseBeanResult<List<CaseDetailBean>> baseBeanResult) {
        detail = baseBeanResult;
        initFragment(baseBeanResult.getData());
    }

    @Override
    public void showStarResult(BaseBeanResult baseBeanResult) {
        // Notifies subscribers of Constants.REFRESH_STAR with an empty payload.
        mRxManager.post(Constants.REFRESH_STAR, "");
        // The flag is flipped locally instead of being read from the response, so it relies on
        // each star call toggling the state.
        hasStar = !hasStar;
        setStarStatus();
    }

    @Override
    public void showShareResult(BaseBeanResult<Boolean> baseBeanResult) {
        Boolean.TRUE.equals(baseBeanResult.getData());
    }

    /**
     * Sets the icon to match hasStar and shows the matching toast.
     */
    private void setStarStatus() {
        if (hasStar) {
            ivStar.setImageResource(R.mipmap.iv_star_select);
            showShortToast("收藏成功");
        } else {
            ivStar.setImageResource(R.mipmap.iv_star);
            showShortToast("取消收藏");
        }
    }
}
