/*
 * Shows a paged, searchable list of cases with pull-to-refresh and a side drawer of filter
 * options. onRefresh resets to page 1 and asks the presenter for a KnowledgeBody of page, limit
 * and keyword, while the load-more listener advances page and asks for the next one. The presenter
 * answers through showCaseList or showErrorTip, which read the shared page field to decide whether
 * to replace or append rows and whether more pages remain, so page must match the request in
 * flight. Tapping a row opens CaseDetailActivity with its id, title and disease name.
 */
package com.renneza.cmai.knowledge.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.navigation.NavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.CaseAdapter;
import com.renneza.cmai.knowledge.adapter.KnowledgeFilterAdapter;
import com.renneza.cmai.knowledge.bean.CaseBean;
import com.renneza.cmai.knowledge.bean.KnowledgeFilterBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.CaseContract;
import com.renneza.cmai.knowledge.model.CaseModel;
import com.renneza.cmai.knowledge.presenter.CasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CaseActivity extends BaseActivity<CasePresenter, CaseModel> implements CaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    private EditText etSearch;
    private RecyclerView recyclerView;
    private CaseAdapter adapter;
    /**
     * Page number of the latest request, starting at 1: onRefresh resets it, load-more increments
     * it before asking, and a failed later page decrements it again.
     */
    private int page = 1;
    /**
     * Page size sent with every request; together with page it decides in showCaseList whether the
     * last page has been reached.
     */
    private int limit = 10;
    /**
     * Trimmed search text sent with every request; it starts empty, so the first load asks with no
     * keyword.
     */
    private String keyword = "";
    private SwipeRefreshLayout refresh;
    private DrawerLayout drawerLayout;
    private NavigationView navView;
    private KnowledgeFilterAdapter knowledgeFilterAdapter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("医案");
        initSearch();
        initRecyclerView();
        initNavMenu();
        // Runs after initRecyclerView because onRefresh reaches into the adapter's load-more
        // module, which must already exist.
        onRefresh();
    }

    private void initSearch() {
        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts from page 1, so typing three characters issues three
                // refreshes, each one dropping the still pending previous request inside
                // onRefresh.
                keyword = s.toString().trim();
                onRefresh();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key re-reads the field and refreshes; returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                // Any other editor action is left to default handling.
                return false;
            }
        });
    }

    private void initNavMenu() {
        drawerLayout = findViewById(R.id.drawerLayout);
        navView = findViewById(R.id.navView);
        // type 0: section header, type 1: selectable option
        List<KnowledgeFilterBean> dataList = new ArrayList<>();
        dataList.add(new KnowledgeFilterBean(0, "归经"));
        dataList.add(new KnowledgeFilterBean(1, "全部"));
        dataList.add(new KnowledgeFilterBean(1, "胃经"));
        dataList.add(new KnowledgeFilterBean(1, "脾经"));
        dataList.add(new KnowledgeFilterBean(1, "大肠经"));
        dataList.add(new KnowledgeFilterBean(1, "肾经"));
        dataList.add(new KnowledgeFilterBean(1, "肺经"));
        dataList.add(new KnowledgeFilterBean(1, "心经"));
        dataList.add(new KnowledgeFilterBean(1, "肝经"));
        dataList.add(new KnowledgeFilterBean(1, "膀胱经"));
        dataList.add(new KnowledgeFilterBean(1, "胆经"));
        dataList.add(new KnowledgeFilterBean(1, "三焦经"));
        dataList.add(new KnowledgeFilterBean(1, "小肠经"));
        dataList.add(new KnowledgeFilterBean(1, "心包经"));
        dataList.add(new KnowledgeFilterBean(0, "药性"));
        dataList.add(new KnowledgeFilterBean(1, "全部"));
        dataList.add(new KnowledgeFilterBean(1, "寒性"));
        dataList.add(new KnowledgeFilterBean(1, "热性"));
        dataList.add(new KnowledgeFilterBean(1, "温性"));
        dataList.add(new KnowledgeFilterBean(1, "凉性"));
        dataList.add(new KnowledgeFilterBean(1, "平性"));
        dataList.add(new KnowledgeFilterBean(0, "药味"));
        dataList.add(new KnowledgeFilterBean(1, "全部"));
        dataList.add(new KnowledgeFilterBean(1, "甘味"));
        dataList.add(new KnowledgeFilterBean(1, "苦味"));
        dataList.add(new KnowledgeFilterBean(1, "辛味"));
        dataList.add(new KnowledgeFilterBean(1, "酸味"));
        dataList.add(new KnowledgeFilterBean(1, "咸味"));
        dataList.add(new KnowledgeFilterBean(1, "涩味"));
        // The filter grid lives in the navigation view's first header view, not in a menu.
        View headerView = navView.getHeaderView(0);
        RecyclerView recyclerViewFilter = headerView.findViewById(R.id.recyclerViewFilter);
        // Three columns: each option fills one cell, and the span lookup below lets headers fill
        // all three.
        recyclerViewFilter.setLayoutManager(new GridLayoutManager(this, 3));
        knowledgeFilterAdapter = new KnowledgeFilterAdapter(dataList);
        recyclerViewFilter.setAdapter(knowledgeFilterAdapter);
        knowledgeFilterAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // headers take the full row
                if (viewType == 0) {
                    return 3;
                }
                return 1;
            }
        });
        knowledgeFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only type 1 rows are options; taps on section headers fall through.
                int type = knowledgeFilterAdapter.getItemViewType(position);
                if (type == 1) {

                    KnowledgeFilterBean knowledgeFilterBean = knowledgeFilterAdapter.getItem(position);

                }
            }
        });
    }

    /**
     * Closes the filter drawer when it is open, otherwise opens it.
     */
    private void drawerLayoutOpenOrClose() {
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
        // Starts with no data; showCaseList fills it once the first page arrives.
        adapter = new CaseAdapter(R.layout.item_case, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, CaseDetailActivity.class);
                // The extra keys, including the "dieaseName" spelling, must match what
                // CaseDetailActivity reads in doBeforeSetcontentView.
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("title", adapter.getItem(position).getTitle());
                intent.putExtra("dieaseName", adapter.getItem(position).getDiseaseName());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so showCaseList sees page > 1 and appends; if the
                // request fails, showErrorTip steps it back.
                page++;
                KnowledgeBody body = new KnowledgeBody(page, limit, keyword);
                mPresenter.getCaseList(body);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With both settings, load-more fires when the list is scrolled to its end and also when
        // the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed later page steps the page back and the footer shows the failure; tapping it
        // asks for that page again.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showCaseList(BaseBeanResult<CaseBean> baseBeanResult) {
        try {
            // The spinner is stopped first, for empty and non-empty results alike.
            refresh.setRefreshing(false);
            if (baseBeanResult.getData() != null && baseBeanResult.getData().getRecords() != null && baseBeanResult.getData().getRecords().size() > 0) {
                if (page == 1) {
                    // A first page replaces all rows, so a new keyword never mixes with the old
                    // results.
                    adapter.getData().clear();
                    adapter.setList(baseBeanResult.getData().getRecords());
                } else {
                    adapter.addData(baseBeanResult.getData().getRecords());
                }
                // More pages remain while page * limit is below total; for example page 3, limit
                // 10 and total 25 give 30 >= 25, so load-more ends, while page 2 gives 20 < 25 and
                // keeps it on.
                if (page * limit >= baseBeanResult.getData().getTotal()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    // Turns load-more back on, since onRefresh disables it until the first page is
                    // in.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page clears the list, ends load-more and shows the empty view. An
                // empty later page ends load-more.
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
            e.printStackTrace();
        }
    }

    /**
     * Also the pull-to-refresh callback, so a pull, a search and the first load all run the same
     * reset.
     */
    @Override
    public void onRefresh() {
        page = 1;
        KnowledgeBody body = new KnowledgeBody(page, limit, keyword);
        // A request still pending for an earlier page or keyword is dropped, and load-more waits
        // until this page is in.
        mPresenter.mRxManage.clear();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mPresenter.getCaseList(body);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
    }

    private void setEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_base, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.empty_case);
        tvEmpty.setText("暂无医案～");
        // The view is inflated without a parent, so layout params are set here to make it fill the
        // list area.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }
}
