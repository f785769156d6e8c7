/*
 * Shows a paged two-column grid of acupuncture records fetched through the presenter, with a
 * search box and a side drawer of meridian filters that narrow the query. Every request is a
 * KnowledgeBody built from the shared page, limit, keyword and keyword2 fields. Refreshes and
 * filter taps reset page to 1 and disable load-more, while the load-more listener advances page.
 * showAcupunctureList replaces the list on page 1, appends on later pages and ends load-more once
 * page * limit reaches the total, and showErrorTip undoes a failed page advance.
 */
package com.renneza.cmai.knowledge.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.navigation.NavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.AcupunctureAdapter;
import com.renneza.cmai.knowledge.adapter.AcupunctureFilterAdapter;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.bean.KnowledgeFilterBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.AcupunctureContract;
import com.renneza.cmai.knowledge.model.AcupunctureModel;
import com.renneza.cmai.knowledge.presenter.AcupuncturePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 针灸
 */
public class AcupunctureActivity extends BaseActivity<AcupuncturePresenter, AcupunctureModel>
        implements AcupunctureContract.View, SwipeRefreshLayout.OnRefreshListener {

    private DrawerLayout drawerLayout;
    private NavigationView navView;
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private EditText etSearch;

    private AcupunctureAdapter adapter;
    private AcupunctureFilterAdapter knowledgeFilterAdapter;


    /**
     * Search text sent with every request; it stays null until the search box first reports text,
     * and is always stored trimmed.
     */
    private String keyword;
    private List<AcupunctureBean> lists = new ArrayList<>();

    /**
     * 1-based number of the latest requested page; showAcupunctureList reads it to choose between
     * replacing and appending, so it must still describe the request whose response arrives.
     */
    private int page = 1;
    /**
     * Page size; with page it gives the count loaded so far, e.g. page 3 with limit 10 means 30
     * records.
     */
    private int limit = 10;
    /**
     * Meridian filter name sent with every request; empty means no filter, which is what choosing
     * 全部 sets.
     */
    private String keyword2 = "";

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acupuncture;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("针灸");
        setToolBarViewStubImageRes(R.mipmap.iv_filter)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayoutOpenOrClose();
                    }
                });
        initSearch();
        initRecyclerView();
        initNavMenu();
        // Runs last because onRefresh uses the adapter's load-more module, which exists only after
        // initRecyclerView.
        onRefresh();
    }

    private void initSearch() {
        etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads; returning true consumes it, and any other
                // action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, down to a single typed or deleted character, reloads page 1 with the
                // new text through onRefresh.
                keyword = s.toString().trim();
                onRefresh();
            }
        });
    }

    private void initNavMenu() {
        drawerLayout = findViewById(R.id.drawerLayout);
        navView = findViewById(R.id.navView);
        // type 0: section title, type 1: selectable meridian
        ArrayList<KnowledgeFilterBean> filterList = new ArrayList<>();
        // The options are fixed here: 全部 plus 16 meridian names, each name sent unchanged as
        // keyword2 when chosen.
        filterList.add(new KnowledgeFilterBean(0, "经络"));
        filterList.add(new KnowledgeFilterBean(1,   "全部"));
        filterList.add(new KnowledgeFilterBean(1,   "手太阴肺经"));
        filterList.add(new KnowledgeFilterBean(1,   "手阳明大肠经"));
        filterList.add(new KnowledgeFilterBean(1,   "手少阴心经"));
        filterList.add(new KnowledgeFilterBean(1,   "手太阳小肠经"));
        filterList.add(new KnowledgeFilterBean(1,   "手厥阴心包经"));
        filterList.add(new KnowledgeFilterBean(1,   "手少阳三焦经"));
        filterList.add(new KnowledgeFilterBean(1,   "督脉"));
        filterList.add(new KnowledgeFilterBean(1,   "任脉"));
        filterList.add(new KnowledgeFilterBean(1,   "经外奇穴"));
        filterList.add(new KnowledgeFilterBean(1,   "足阳明胃经"));
        filterList.add(new KnowledgeFilterBean(1,   "足太阴脾经"));
        filterList.add(new KnowledgeFilterBean(1,   "心包经"));
        filterList.add(new KnowledgeFilterBean(1,   "足太阳膀胱经"));
        filterList.add(new KnowledgeFilterBean(1,   "足少阴肾经"));
        filterList.add(new KnowledgeFilterBean(1,   "足少阳胆经"));
        filterList.add(new KnowledgeFilterBean(1,   "足厥阴肝经"));

        View header = navView.getHeaderView(0);
        LinearLayout linearLayout = header.findViewById(R.id.linearLayout);
        //设置菜单高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Menu height is the screen height less 30dp, e.g. a 2340px screen at density 3 gives 2340
        // - 90 = 2250px.
        params.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(30);
        linearLayout.setLayoutParams(params);

        RecyclerView recyclerViewFilter = header.findViewById(R.id.recyclerViewFilter);
        // Three columns; the span lookup below gives the type-0 header all 3 spans, so it fills
        // its own row, while each option takes 1.
        recyclerViewFilter.setLayoutManager(new GridLayoutManager(this, 3));
        knowledgeFilterAdapter = new AcupunctureFilterAdapter(filterList);
        recyclerViewFilter.setAdapter(knowledgeFilterAdapter);
        knowledgeFilterAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                if (viewType == 0) {
                    return 3;
                }
                return 1;
            }
        });
        knowledgeFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps on the header row do nothing; only type-1 options change the filter.
                if (knowledgeFilterAdapter.getItemViewType(position) == 1) {
                    KnowledgeFilterBean filterBean = knowledgeFilterAdapter.getItem(position);
                    knowledgeFilterAdapter.setSelectPos(position);
                    // A full refresh redraws both the new selection and the previously highlighted
                    // option.
                    knowledgeFilterAdapter.notifyDataSetChanged();
                    if (filterBean.getName().equals("全部")) {
                        keyword2 = "";
                    } else {
                        keyword2 = filterBean.getName();
                    }
                    // The drawer is open while its items are tapped, so the toggle closes it.
                    drawerLayoutOpenOrClose();
                    page = 1;
                    // The current search keyword is kept, so the text search and the meridian
                    // filter apply together.
                    KnowledgeBody body = new KnowledgeBody(page, limit, keyword, keyword2);
                    // A request still pending for an earlier page or filter is dropped, and
                    // load-more waits until this page is in.
                    mPresenter.mRxManage.clear();
                    AcupunctureActivity.this.adapter.getLoadMoreModule().setEnableLoadMore(false);
                    mPresenter.getAcupunctureList(body);
                }
            }
        });
    }

    /**
     * Toggles the drawer; both the toolbar filter icon and a filter choice use it.
     */
    private void drawerLayoutOpenOrClose(){
        if (drawerLayout.isDrawerOpen(navView)) {
            drawerLayout.closeDrawer(navView);
        } else {
            drawerLayout.openDrawer(navView);
        }
    }

    private void initRecyclerView() {
        refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no data; page 1 is filled in by showAcupunctureList.
        adapter = new AcupunctureAdapter(R.layout.item_acupuncture, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, AcupunctureDetailActivity.class);
                // The detail screen gets the tapped record's id and xuewei as the extras "id" and
                // "xuewei".
                intent.putExtra("id", AcupunctureActivity.this.adapter.getItem(position).getId());
                intent.putExtra("xuewei", AcupunctureActivity.this.adapter.getItem(position).getXuewei());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request; if it fails, showErrorTip steps it back so
                // a retry asks for the same page.
                page = page + 1;
                KnowledgeBody body = new KnowledgeBody(page, limit, keyword, keyword2);
                mPresenter.getAcupunctureList(body);
            }
        });
        // Load-more fires on its own when the list end is reached, and also when page 1 does not
        // fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    @Override
    public void showAcupunctureList(BaseBeanResult<AcupunctureBean> bean) {
        try {
            // The pull-to-refresh spinner stops for every response, whether it holds records or
            // not.
            refresh.setRefreshing(false);
            // A response counts as data only when data and records are both present and records is
            // non-empty.
            if (bean.getData() != null && bean.getData().getRecords() != null
                    && bean.getData().getRecords().size() > 0) {
                // page still holds the number of the request being answered: 1 replaces the list,
                // anything higher appends.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.setList(bean.getData().getRecords());
                } else {
                    adapter.addData(bean.getData().getRecords());
                }
                // With limit 10 and a total of 25, page 2 gives 20 < 25 and load-more stays on,
                // while page 3 gives 30 >= 25 and it ends.
                if (page * limit >= bean.getData().getTotal()) { //如果已加载的数量 大于等于 总数，则把上拉加载禁用了
                    adapter.getLoadMoreModule().loadMoreComplete();
                    //禁用上拉加载
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    // Turns load-more back on, since onRefresh and filter taps turn it off before
                    // asking for page 1.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty result clears the list and shows the empty view only on the first page;
                // an empty later page leaves the list as it is and ends load-more.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                    setEmptyView();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } catch (Exception e) {
            // Any exception while applying the result is printed and not rethrown, so the screen
            // keeps its current list.
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed later page steps the page back and the footer shows the failure; tapping it
        // asks for that page again.
        if (page > 1) {
            // e.g. a failed page 3 sets page back to 2, and the next load-more adds 1 again and
            // asks for page 3.
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh starts again from page 1 with the current keyword and filter.
        page = 1;
        KnowledgeBody body = new KnowledgeBody(page, limit, keyword, keyword2);
        // A request still pending for an earlier page or keyword is dropped, and load-more waits
        // until this page is in.
        mPresenter.mRxManage.clear();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mPresenter.getAcupunctureList(body);
    }

    private void setEmptyView() {
        // A new empty view is built each time page 1 comes back empty.
        View emptyLayout = LayoutInflater.from(mContext).inflate(R.layout.empty_base, null);
        ImageView ivEmpty = emptyLayout.findViewById(R.id.iv_empty);
        TextView tvEmpty = emptyLayout.findViewById(R.id.tv_empty);

        ivEmpty.setImageResource(R.mipmap.empty_case);
        tvEmpty.setText("暂无针灸～");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(lp);
        // The adapter shows this view in place of the grid while its data list is empty.
        adapter.setEmptyView(emptyLayout);
    }
}
