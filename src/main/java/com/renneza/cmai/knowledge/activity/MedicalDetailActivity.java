/*
 * Shows the detail entries for one medicine, one tab per entry, with share and star buttons in the
 * toolbar. The title extra is both the heading and the key passed to getMedicalDetail.
 * showMedicalDetail stores the returned list in data and calls initFragment, which builds a tab
 * title from getZhailu and a MedicalDetailFragment for each entry, in the same order. The star
 * button sends selectedId through the presenter; showStarResult then flips hasStar, posts
 * REFRESH_STAR and writes the new state back onto the current entry. Sharing opens a share panel
 * titled with the heading and the current tab, and a completed share is reported through
 * mPresenter.share.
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
import com.renneza.cmai.knowledge.bean.MedicalDetailBean;
import com.renneza.cmai.knowledge.contract.MedicalDetailContract;
import com.renneza.cmai.knowledge.fragment.MedicalDetailFragment;
import com.renneza.cmai.knowledge.model.MedicalDetailModel;
import com.renneza.cmai.knowledge.presenter.MedicalDetailPresenter;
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
 * Reachable by this route path as well as by the explicit Intent from the list screen, which puts
 * the title extra.
 */
@Route(path = "/knowledge/MedicalDetailActivity/")
public class MedicalDetailActivity extends BaseActivity<MedicalDetailPresenter, MedicalDetailModel> implements
    MedicalDetailContract.View {

  private MagicIndicator indicator;
  private ViewPager viewPager;

  /**
   * Tab titles and fragments are filled together in initFragment, so index i in both matches entry
   * i of data.
   */
  private List<String> mDataList = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();
  private String title = "";

  private ImageView ivShare;
  private ImageView ivStar;
  private List<MedicalDetailBean> data;
  private boolean hasStar;
  /**
   * selectedId and hasStar mirror the entry in the selected tab. They are set on first load and on
   * every page change, and the star click sends selectedId.
   */
  private String selectedId;

  @Override
  protected void doBeforeSetcontentView() {
    super.doBeforeSetcontentView();
    // Read before the layout is set, so title is ready when initView uses it for the heading and
    // the request.
    title = getIntent().getStringExtra("title");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_medical_detail;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    setHeadTitle(title);
    initOper();

    mPresenter.getMedicalDetail(title);
  }

  private void initFragment() {
    try {
      // Null or empty data leaves both lists empty, giving a pager with no tabs.
      if (data != null && data.size() > 0) {
        for (int i = 0; i < data.size(); i++) {
          mDataList.add(data.get(i).getZhailu());
          fragments.add(MedicalDetailFragment.newInstance(data.get(i)));
        }
      }

      indicator = findViewById(R.id.indicator);
      viewPager = findViewById(R.id.viewPager);
      CommonNavigator commonNavigator = new CommonNavigator(mContext);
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
          clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Tapping a tab moves the pager, which in turn fires onPageSelected and updates the
              // star state.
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
      // The indicator follows the pager's scrolling and selection through this binding.
      ViewPagerHelper.bind(indicator, viewPager);
      viewPager.setCurrentItem(0);

      // The adapter takes the fragments and the titles as parallel lists, one page per entry.
      MFragmentListAdapter myFragmentListAdapter = new MFragmentListAdapter(getSupportFragmentManager(), fragments, mDataList);
      viewPager.setAdapter(myFragmentListAdapter);
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          // The page position is also the index into data, since the tabs were built from data in
          // order.
          hasStar = data.get(position).getStar();
          selectedId = data.get(position).getId();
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

      // The listener above does not fire for the page shown first, so entry 0's state is loaded
      // here. When data is null or empty, this line throws, the catch prints it, and the star
      // keeps the unfilled icon set in initOper.
      selectedId = data.get(0).getId();
      hasStar = data.get(0).getStar();
      if (hasStar) {
        ivStar.setImageResource(R.mipmap.iv_star_select);
      } else {
        ivStar.setImageResource(R.mipmap.iv_star);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initOper() {
    LinearLayout linearLayout = setToolBarViewStubMoreImageRes();
    ivShare = linearLayout.findViewById(R.id.ivFirstImg);
    ivStar = linearLayout.findViewById(R.id.ivSecondImg);

    ivShare.setImageResource(R.mipmap.iv_share);
    ivShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap for which isFastClick returns true is dropped.
        if (NoFastClickUtils.isFastClick()) {
          return;
        }
        share();
      }
    });

    // The unfilled icon stays until initFragment sets the state of the first entry.
    ivStar.setImageResource(R.mipmap.iv_star);
    ivStar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (NoFastClickUtils.isFastClick()) {
          return;
        }
        // selectedId stays null until initFragment has run, so a tap before the list arrives sends
        // null.
        mPresenter.ycStar(selectedId);
      }
    });
  }

  private void share() {
    UMImage image = new UMImage(mContext, R.mipmap.iv_knowledge_banner);
    UMWeb web = new UMWeb("https://share.example/doctor/zwDownPage");
    StringBuilder title_builder = new StringBuilder();
    title_builder.append(title);
    if (data != null && data.size() > 0) {
      // The pager's current page indexes data in the same order the tabs were built; a heading A
      // on tab B gives the share title "A-B", and with no entries the title is just the heading.
      title_builder.append("-").append(data.get(viewPager.getCurrentItem()).getZhailu());
    }
    web.setTitle(title_builder.toString());//标题
    web.setThumb(image);  //缩略图
    web.setDescription("集中医方证学习，案例分析，模拟训练中医开方，经方百万知识库为一体");//描述

    new ShareAction((Activity) mContext)
        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
        .withMedia(web)
        .setCallback(shareListener)
        .open();
  }

  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      // Only a completed share is reported; errors and cancels do nothing.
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
    // The result is forwarded so the share library can finish its flow and reach shareListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void showMedicalDetail(BaseBeanResult<List<MedicalDetailBean>> result) {
    data = result.getData();
    initFragment();
  }

  @Override
  public void showStarResult(BaseBeanResult result) {
    // hasStar is flipped rather than read from the reply, so each result is taken to answer
    // exactly one star click; the post on REFRESH_STAR goes out through mRxManager first.
    mRxManager.post(Constants.REFRESH_STAR, "");
    hasStar = !hasStar;
    setStarStatus();
  }

  @Override
  public void showShareResult(BaseBeanResult<Boolean> result) {
    boolean data2 = Boolean.TRUE.equals(result.getData());
  }

  /**
   * Sets the icon and toast for the new state and stores it on the current entry, so coming back
   * to this tab later reads the updated value in onPageSelected.
   */
  private void setStarStatus() {
    try {
      if (hasStar) {
        ivStar.setImageResource(R.mipmap.iv_star_select);
        showShortToast("收藏成功");
      } else {
        ivStar.setImageResource(R.mipmap.iv_star);
        showShortToast("取消收藏");
      }
      data.get(viewPager.getCurrentItem()).setStar(hasStar);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Loading and error hooks are empty; a failed detail or star request leaves the screen as it is.
   */
  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void stopLoading() {

  }

  @Override
  public void showErrorTip(String msg) {

  }
}
