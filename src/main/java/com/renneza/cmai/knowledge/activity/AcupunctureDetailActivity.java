/*
 * Shows one acupuncture point, named by the "xuewei" intent extra, with a media banner, a tappable
 * grid of disease names and up to seven text sections, plus share and star buttons in the toolbar.
 * initView wires the toolbar and views, then asks the presenter for the detail by point name; the
 * presenter answers through showAcupunctureDetail, which fills everything in initDetail. Starring
 * goes through the presenter keyed by the "id" extra and is answered by showStarResult, which
 * flips the local hasStar flag. The video player is taken from the banner on the first page
 * selection that finds a video page, and is then paused, resumed and released with the activity
 * lifecycle.
 */
package com.renneza.cmai.knowledge.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.baselib.utils.NoFastClickUtils;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.AcupunctureDetailAdapter;
import com.renneza.cmai.knowledge.adapter.MultipleTypesAdapter;
import com.renneza.cmai.knowledge.adapter.holder.BannerVideoHolder;
import com.renneza.cmai.knowledge.bean.AcupunctureDetailBean;
import com.renneza.cmai.knowledge.bean.BannerBean;
import com.renneza.cmai.knowledge.contract.AcupunctureDetailContract;
import com.renneza.cmai.knowledge.model.AcupunctureDetailModel;
import com.renneza.cmai.knowledge.presenter.AcupunctureDetailPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/knowledge/AcupunctureDetailActivity/")
public class AcupunctureDetailActivity extends BaseActivity<AcupunctureDetailPresenter, AcupunctureDetailModel> implements AcupunctureDetailContract.View {

    private Banner banner;

    private RecyclerView recyclerView;
    private ImageView ivShare;
    private ImageView ivStar;

    private TextView tvDw, tvDwContent, tvQx, tvQxContent, tvZzbz, tvZzbzContent, tvJyyy, tvJyyyContent, tvAj, tvAjContent, tvAm, tvAmContent, tvZc, tvZcContent;
    private AcupunctureDetailAdapter adpater;
    /**
     * Whether the point is starred: set from the server's value in initDetail, then flipped
     * locally after each successful star request, and both the icon and the toast follow it.
     */
    private boolean hasStar;
    private String id = "";
    private String xuewei = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // Both extras are read before the layout is set; getStringExtra returns null when an extra
        // is missing, which replaces the empty-string defaults of the fields.
        id = getIntent().getStringExtra("id");
        xuewei = getIntent().getStringExtra("xuewei");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acupuncture_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // The point name titles the screen and is also the key for the detail request at the end
        // of this method.
        setHeadTitle(xuewei);

        // initOper must run before the detail request, because initDetail sets the star icon on
        // ivStar, which only exists after this call.
        initOper();

        tvDw = (TextView) findViewById(R.id.tvDw);
        tvDwContent = (TextView) findViewById(R.id.tvDwContent);

        tvQx = (TextView) findViewById(R.id.tvQx);
        tvQxContent = (TextView) findViewById(R.id.tvQxContent);

        //主治病症
        tvZzbz = (TextView) findViewById(R.id.tvZzbz);
        tvZzbzContent = (TextView) findViewById(R.id.tvZzbzContent);

        //经验应用
        tvJyyy = (TextView) findViewById(R.id.tvJyyy);
        tvJyyyContent = (TextView) findViewById(R.id.tvJyyyContent);

        //艾灸
        tvAj = (TextView) findViewById(R.id.tvAj);
        tvAjContent = (TextView) findViewById(R.id.tvAjContent);

        //按摩
        tvAm = (TextView) findViewById(R.id.tvAm);
        tvAmContent = (TextView) findViewById(R.id.tvAmContent);

        //针刺
        tvZc = (TextView) findViewById(R.id.tvZc);
        tvZcContent = (TextView) findViewById(R.id.tvZcContent);

        // The answer arrives in showAcupunctureDetail; all section views are bound above it, so
        // initDetail can fill or hide each of them.
        mPresenter.getAcupunctureDetail(xuewei);

    }

    /**
     * A null bean changes nothing, so the views keep their layout state and the star keeps the
     * outline icon set in initOper.
     */
    private void initDetail(AcupunctureDetailBean bean) {
        if (bean != null) {

            initBanner(bean);

            if (bean.getDiseaseName() != null) {
                initRecyclerView(bean.getDiseaseName());
            }

            // Each of the seven sections follows the same rule: a null or empty field hides both
            // its heading and its content. Otherwise "<br>" tags become newlines and the text then
            // passes through HtmlUtils.getHTMLStr before it is shown.
            if (!TextUtils.isEmpty(bean.getDingwei())) {
                tvDwContent.setText(HtmlUtils.getHTMLStr(bean.getDingwei().replace("<br>", "\n")));
            } else {
                tvDw.setVisibility(View.GONE);
                tvDwContent.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getQuxue())) {
                tvQxContent.setText(HtmlUtils.getHTMLStr(bean.getQuxue().replace("<br>", "\n")));
            } else {
                tvQx.setVisibility(View.GONE);
                tvQxContent.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getZhuzhibingzheng())) {
                tvZzbzContent.setText(HtmlUtils.getHTMLStr(bean.getZhuzhibingzheng().replace("<br>", "\n")));
            } else {
                tvZzbz.setVisibility(View.GONE);
                tvZzbzContent.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.getJingyanyingyong())) {
                tvJyyyContent.setText(HtmlUtils.getHTMLStr(bean.getJingyanyingyong().replace("<br>", "\n")));
            } else {
                tvJyyy.setVisibility(View.GONE);
                tvJyyyContent.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.getAijiu())) {
                tvAjContent.setText(HtmlUtils.getHTMLStr(bean.getAijiu().replace("<br>", "\n")));
            } else {
                tvAj.setVisibility(View.GONE);
                tvAjContent.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.getAnmo())) {
                tvAmContent.setText(HtmlUtils.getHTMLStr(bean.getAnmo().replace("<br>", "\n")));
            } else {
                tvAm.setVisibility(View.GONE);
                tvAmContent.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.getZhenci())) {
                tvZcContent.setText(HtmlUtils.getHTMLStr(bean.getZhenci().replace("<br>", "\n")));
            } else {
                tvZc.setVisibility(View.GONE);
                tvZcContent.setVisibility(View.GONE);
            }


            // The server's star state seeds hasStar, which showStarResult later toggles.
            hasStar = bean.getIsStar();
            if (hasStar) {
                ivStar.setImageResource(R.mipmap.iv_star_select);
            } else {
                ivStar.setImageResource(R.mipmap.iv_star);
            }

        }
    }

    /**
     * Builds at most two pages: an image page (type 1) from the thumbnail, then a video page (type
     * 2) with that thumbnail as its cover. With both URLs present the image comes first and the
     * video second; with no thumbnail the video stands alone with a null cover; with neither URL
     * the banner gets an empty list.
     */
    private void initBanner(AcupunctureDetailBean bean) {
        List<BannerBean> datas = new ArrayList<>();
        if (bean.getThumbUrl() != null) {
            BannerBean bannerBean = new BannerBean(bean.getThumbUrl(), "", 1);
            datas.add(bannerBean);
        }
        if (bean.getVideoUrl() != null) {
            BannerBean bannerBean = new BannerBean(bean.getVideoUrl(), bean.getThumbUrl(), 2);
            datas.add(bannerBean);
        }
        MultipleTypesAdapter multipleTypesAdapter = new MultipleTypesAdapter(this, datas);
        // The banner view is looked up here rather than in initView, so it is only bound once a
        // detail has arrived.
        banner = (Banner) findViewById(R.id.banner);

        // Indicator dots are 5dp wide and 5dp tall with 6dp gaps, and the selected dot stretches
        // to 20dp. The lifecycle observer lets the banner follow this activity's lifecycle.
        banner.setAdapter(multipleTypesAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(mContext), true)
                .setIndicatorNormalWidth((int) BannerUtils.dp2px(5))
                .setIndicatorHeight((int) BannerUtils.dp2px(5))
                .setIndicatorSelectedWidth((int) BannerUtils.dp2px(20))
                .setIndicatorSpace((int) BannerUtils.dp2px(6))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The holder is looked up by page position in the adapter's holder map. A
                        // page selected before it was ever bound has none, and its selection does
                        // nothing.
                        RecyclerView.ViewHolder holder = ((MultipleTypesAdapter) banner.getAdapter()).getVHMap().get(position);
                        if (holder == null) {
                            return;
                        }
                        Log.e("--", "position:" + position + "VH Type is " + holder.getClass().getCanonicalName());
                        // The first selection with a bound holder only captures the player, and
                        // only if that page is a video; later selections reach the reset below. On
                        // an image-then-video banner, selecting the video page stores its player
                        // and hides its fullscreen button, and a later switch back to the image
                        // resets the video.
                        if (player == null) {
                            if (holder instanceof BannerVideoHolder) {
                                BannerVideoHolder bannerVideoHolder = (BannerVideoHolder) holder;
                                player = bannerVideoHolder.player;
                                player.getFullscreenButton().setVisibility(View.GONE);
                            }
                            return;
                        }
                        //切到图片页时 停止播放视频
                        if (!(holder instanceof BannerVideoHolder)) {
                            player.onVideoReset();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });


    }

    /**
     * Captured from the video holder in onPageSelected and null until a video page has been
     * selected; every lifecycle hook below checks for null.
     */
    StandardGSYVideoPlayer player;

    /**
     * Guarded again here because the caller only checks for null, not for an empty string.
     */
    private void initRecyclerView(String diseaseName) {
        if (TextUtils.isEmpty(diseaseName)){
            return;
        }

        // Names are split on commas with no trimming; "A,B,C,D" gives four cells in a three-column
        // grid, so two rows. Arrays.asList returns a fixed-size list backed by the split array.
        List<String> datas = Arrays.asList(diseaseName.split(","));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        //设置adapter
        adpater = new AcupunctureDetailAdapter(R.layout.item_acupuncture_detail, datas);
        recyclerView.setAdapter(adpater);
        adpater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each cell opens DieaseActivity with the tapped name under the "dieaseName"
                // extra.
                Intent intent = new Intent(mContext, DieaseActivity.class);
                intent.putExtra("dieaseName", adpater.getItem(position));
                startActivity(intent);
            }
        });
    }

    private void initOper() {

        //右侧  分享、收藏
        LinearLayout mAppBarLayout = setToolBarViewStubMoreImageRes();

        ivShare = (ImageView) mAppBarLayout.findViewById(R.id.ivFirstImg);
        ivStar = (ImageView) mAppBarLayout.findViewById(R.id.ivSecondImg);

        ivShare.setImageResource(R.mipmap.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops repeated taps, so one press opens one share sheet.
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
                // A rapid second tap is dropped here too, so a double tap cannot send two star
                // requests.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The star toggle is keyed by id, not by the point name.
                mPresenter.zjStar(id);
            }
        });

    }

    /**
     * The shared link carries the point name as its title, a local banner image as its thumbnail
     * and a fixed description; the sheet offers three targets and reports back to shareListener.
     */
    private void share() {

        UMImage imagelocal = new UMImage(mContext, R.mipmap.iv_knowledge_banner);
        UMWeb web = new UMWeb("https://h5.app.example/doctor/zwDownPage");
        web.setTitle(xuewei);
        web.setThumb(imagelocal);
        web.setDescription("集中医方证学习，案例分析，模拟训练中医开方，经方百万知识库为一体");
        new ShareAction((Activity) mContext).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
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
            // Only a completed share is reported to the presenter; start, cancel and error are
            // ignored.
            mPresenter.share();
            //分享成功的时候
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }
    };

    /**
     * Forwarding the result to UMShareAPI lets the share SDK finish its flow and call
     * shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showAcupunctureDetail(BaseBeanResult<AcupunctureDetailBean> acupunctureDetailResult) {
        initDetail(acupunctureDetailResult.getData());
    }

    @Override
    public void showStarResult(BaseBeanResult result) {
        // Listeners for REFRESH_STAR are told the star state changed before the local flag flips.
        mRxManager.post(Constants.REFRESH_STAR, "");
        // The new state comes from flipping the flag, not from the response, so it relies on
        // hasStar having matched the server since initDetail.
        this.hasStar = !hasStar;
        setStarStatus();
    }

    @Override
    public void showShareResult(BaseBeanResult<Boolean> booleanBaseBeanResult) {
        Boolean.TRUE.equals(booleanBaseBeanResult.getData());
    }

    private void setStarStatus() {
        if (hasStar) {
            ivStar.setImageResource(R.mipmap.iv_star_select);
            showShortToast("收藏成功");
        } else {
            ivStar.setImageResource(R.mipmap.iv_star);
            showShortToast("取消收藏");
        }
    }

    @Override
    public void showErrorTip(String errorMsg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming only act once a player has been captured from the banner.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the video manager holds, not only this screen's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Clearing the callbacks before leaving stops the player from calling back into this
        // finishing activity.
        if (player != null) {
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }
}
