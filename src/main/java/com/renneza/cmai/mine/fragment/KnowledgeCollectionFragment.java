/*
 * Builds a five-tab pager of favourites. Each tab pairs a fixed title with a `newInstance` list
 * fragment for one type key, and each title carries a count taken from the server. `initView` asks
 * the presenter for the counts and subscribes to the `REFRESH_STAR` event, which asks again. Each
 * answer reaches `showNumResult`, which calls `initFragment` to rebuild the title list, the child
 * fragments, the tab navigator and the pager adapter from scratch. The `mDataList` and `fragments`
 * lists are shared by the navigator adapter and the pager adapter, and entry i of each list must
 * describe the same tab.
 */
package com.renneza.cmai.mine.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renneza.cmai.baselib.adapter.MFragmentListAdapter;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.widget.indicator.HXLinePagerIndicator;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.bean.CollectNumBean;
import com.renneza.cmai.mine.contract.KnowledgeCollectContract;
import com.renneza.cmai.mine.model.KnowledgeCollectionModel;
import com.renneza.cmai.mine.presenter.KnowledgeCollectionPresenter;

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

import rx.functions.Action1;

public class KnowledgeCollectionFragment extends BaseFragment<KnowledgeCollectionPresenter, KnowledgeCollectionModel>
        implements KnowledgeCollectContract.View {
    /**
     * Tab titles by index, matching `fragments` index for index. The navigator reads this list
     * when it builds the title views.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * One child fragment per tab, in the same order as `mDataList`.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MagicIndicator indicator;
    private ViewPager viewPager;

    public static Fragment newInstance() {
        return new KnowledgeCollectionFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_knowledge_collection;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView) {
        // No tabs exist until a count result arrives, because `initFragment` is called only from
        // `showNumResult`.
        mPresenter.getCollectNum();
        initRxBus();
    }

    private void initRxBus() {
        // The event payload is ignored. Each event fetches the counts again, which leads to a full
        // rebuild of the tabs.
        mRxManager.on(Constants.REFRESH_STAR, new Action1<String>() {
            @Override
            public void call(String data) {
                mPresenter.getCollectNum();
            }
        });
    }

    private void initFragment(List<CollectNumBean> data) {
        // Both lists are cleared first so that repeated rebuilds do not pile up extra tabs.
        mDataList.clear();
        fragments.clear();
        mDataList.add("药典");
        mDataList.add("方剂");
        mDataList.add("书籍");
        mDataList.add("穴位");
        mDataList.add("医案");

        // The type keys here match the switch cases below, and each list position matches the
        // title set at the same index above.
        fragments.add(CollectMedicalFragment.newInstance("yaocai"));
        fragments.add(CollectReipeFragment.newInstance("fangji"));
        fragments.add(CollectBookFragment.newInstance("bookmark"));
        fragments.add(CollectAcupunctureFragment.newInstance("zhenjiu"));
        fragments.add(CollectCaseFragment.newInstance("yian"));

        //动态获取收藏数量
        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String type = "";
                // A null type becomes "" because switching on a null String throws a
                // `NullPointerException`.
                if (data.get(i).getType() != null) {
                    type = data.get(i).getType();
                }
                // Entries are placed by their type key, not by their order in the list. Unknown
                // keys are skipped, and for a repeated key the last entry wins.
                switch (type) {
                    case "yaocai":
                        // A null or empty count shows as 0. Example: a "yaocai" entry with num
                        // "12" makes the first title 药典(12).
                        mDataList.set(0, "药典" + "(" + (!TextUtils.isEmpty(data.get(i).getNum()) ? data.get(i).getNum() : 0) + ")");
                        break;
                    case "fangji":
                        mDataList.set(1, "方剂" + "(" + (!TextUtils.isEmpty(data.get(i).getNum()) ? data.get(i).getNum() : 0) + ")");
                        break;
                    case "yian":
                        mDataList.set(4, "医案" + "(" + (!TextUtils.isEmpty(data.get(i).getNum()) ? data.get(i).getNum() : 0) + ")");
                        break;
                    case "zhenjiu":
                        mDataList.set(3, "穴位" + "(" + (!TextUtils.isEmpty(data.get(i).getNum()) ? data.get(i).getNum() : 0) + ")");
                        break;
                    case "bookmark":
                        mDataList.set(2, "书籍" + "(" + (!TextUtils.isEmpty(data.get(i).getNum()) ? data.get(i).getNum() : 0) + ")");
                        break;
                    default:
                        break;

                }
            }
        }

        // `rootView` is the inherited root of this fragment's layout, looked up again on every
        // rebuild.
        indicator = ((MagicIndicator) rootView.findViewById(R.id.indicator));
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count follows `mDataList`, which always holds five titles after
                // `initFragment` runs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // The title text is copied when the view is built, so a changed count only shows
                // after the navigator is rebuilt, as each result does here.
                clipPagerTitleView.setText(mDataList.get(index));
                // The clip colour paints the selected title and the text colour paints the others.
                clipPagerTitleView.setClipColor(Color.parseColor("#956640"));
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));

                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Tapping a title selects the matching pager page, and the bound
                            // indicator then follows the pager.
                            viewPager.setCurrentItem(index);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
                // Wrap-content mode sizes the line to the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The line is 5dp tall with 3dp rounded corners, converted to pixels for the
                // current screen.
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start edge accelerates and the end edge decelerates while a page is
                // scrolled.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Ties the indicator's position and scroll offset to the pager's page changes; the
        // listener bound by the previous rebuild goes first.
        viewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(indicator, viewPager);

        // Each rebuild lands on the first tab.
        viewPager.setCurrentItem(0);
        // A new adapter over the child fragment manager is built on each rebuild. It is given the
        // freshly filled fragment and title lists.
        MFragmentListAdapter fragmentListAdapter = new MFragmentListAdapter(getChildFragmentManager(), fragments, mDataList);
        viewPager.setAdapter(fragmentListAdapter);

    }

    /**
     * Errors are ignored, so the tabs stay as they were, or are never built if the first request
     * fails.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showNumResult(BaseBeanResult<List<CollectNumBean>> result) {
        // A null result is dropped. A result with null data still builds the tabs, with plain
        // titles.
        if (result != null) {
            initFragment(result.getData());
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
