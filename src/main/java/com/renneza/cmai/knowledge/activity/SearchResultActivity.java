/*
 * Shows search results for one keyword as five tabbed pages, each a fragment created with the
 * keyword read from the intent extra "keyword". The keyword fills the search box and is passed to
 * every fragment when it is built. A later search from the keyboard only posts the new keyword
 * under Constants.SEARCH through mRxManager, so the existing fragments see it only if they listen
 * for that event. A MagicIndicator tab strip is bound to the ViewPager so that swiping and tapping
 * stay in step. The loading and error callbacks of the view contract do nothing.
 */
package com.renneza.cmai.knowledge.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renneza.cmai.baselib.adapter.MFragmentListAdapter;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.widget.indicator.HXLinePagerIndicator;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.contract.SearchResultContract;
import com.renneza.cmai.knowledge.fragment.SearchAcupunctureFragment;
import com.renneza.cmai.knowledge.fragment.SearchBookFragment;
import com.renneza.cmai.knowledge.fragment.SearchCaseFragment;
import com.renneza.cmai.knowledge.fragment.SearchMedicalFragment;
import com.renneza.cmai.knowledge.fragment.SearchReipeFragment;
import com.renneza.cmai.knowledge.model.SearchResultModel;
import com.renneza.cmai.knowledge.presenter.SearchResultPresenter;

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

public class SearchResultActivity extends BaseActivity<SearchResultPresenter, SearchResultModel> implements SearchResultContract.View {
    private TextView tvCancel;
    private EditText etSearch;
    /**
     * Tab titles. Index i here must match index i in fragments, because both the navigator and
     * MFragmentListAdapter pair them by position.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Starts empty but is overwritten from the intent, and becomes null if the intent lacks the
     * extra.
     */
    private String keyword = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // initSearch and initFragment both read the value stored here, so it has to be set before
        // they run.
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        tvCancel = findViewById(R.id.tvCancel);
        // The cancel text simply closes the screen; no result is returned to the caller.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initSearch();
        initFragment();
    }

    private void initSearch() {
        etSearch = findViewById(R.id.etSearch);
        etSearch.setText(keyword);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text replaces keyword and is broadcast as an event rather than
                    // by recreating the fragments. An empty box still posts an empty string.
                    keyword = textView.getText().toString().trim();
                    mRxManager.post(Constants.SEARCH, keyword);
                    return true;
                }
                return false;
            }
        });
    }

    private void initFragment() {
        // Five titles, added in the same order as the five fragments below.
        mDataList.add("药典");
        mDataList.add("方剂");
        mDataList.add("书籍");
        mDataList.add("穴位");
        mDataList.add("医案");

        // Every fragment gets the keyword current at creation time, which is the intent value.
        fragments.add(SearchMedicalFragment.newInstance(keyword));
        fragments.add(SearchReipeFragment.newInstance(keyword));
        fragments.add(SearchBookFragment.newInstance(keyword));
        fragments.add(SearchAcupunctureFragment.newInstance(keyword));
        fragments.add(SearchCaseFragment.newInstance(keyword));

        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);

        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode shares the strip width among the five titles instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is created at declaration and never reassigned, so this returns its
                // size, 5 after initFragment.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // The clip colour paints the part of the title covered by the selection while the
                // pager scrolls; the rest keeps the grey text colour.
                clipPagerTitleView.setClipColor(Color.parseColor("#956640"));
                clipPagerTitleView.setTextColor(Color.parseColor("#666666"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that index; the binding below then
                        // moves the indicator to follow.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            //滑条的样式
            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator hxLinePagerIndicator = new HXLinePagerIndicator(context);
                // The line is sized to the title text width, with a 5dp height and a 3dp corner
                // radius converted to pixels for this context.
                hxLinePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                hxLinePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5));
                hxLinePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Different start and end interpolators make the line's two ends travel at
                // different speeds while sliding between tabs.
                hxLinePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                hxLinePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return hxLinePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(indicator, viewPager);

        viewPager.setCurrentItem(0);
        // Fragments and titles go to the adapter as two parallel lists of equal length.
        MFragmentListAdapter adapter = new MFragmentListAdapter(getSupportFragmentManager(), fragments, mDataList);
        viewPager.setAdapter(adapter);
    }

    /**
     * Loading and error callbacks are left empty, so presenter calls to them show nothing on this
     * screen.
     */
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
    protected boolean hasHeadTitle() {
        return false;
    }
}
