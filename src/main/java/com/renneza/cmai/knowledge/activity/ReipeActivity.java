/*
 * Shows a searchable, paged list of Reipe records and opens the detail screen for a tapped row.
 * `initView` wires the search box, the list with load-more, and a filter drawer, then calls
 * `onRefresh` for page 1. The search box, pull-to-refresh and load-more all build a
 * `KnowledgeBody` from the shared `page`, `limit` and `keyword` fields and send it through the
 * presenter. The presenter answers through `showReipeList` or `showErrorTip`, which use the same
 * `page` to decide whether to replace rows, append them, or step back.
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
import com.renneza.cmai.knowledge.adapter.KnowledgeFilterAdapter;
import com.renneza.cmai.knowledge.adapter.ReipeAdapter;
import com.renneza.cmai.knowledge.bean.KnowledgeFilterBean;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.ReipeContract;
import com.renneza.cmai.knowledge.model.ReipeModel;
import com.renneza.cmai.knowledge.presenter.ReipePresenter;

import java.util.ArrayList;

public class ReipeActivity extends BaseActivity<ReipePresenter, ReipeModel> implements ReipeContract.View, SwipeRefreshLayout.OnRefreshListener {
    private EditText etSearch;
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;

    private ReipeAdapter adapter;
    /**
     * Current page, 1-based; `onRefresh` resets it, load-more raises it before asking, and
     * `showErrorTip` lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Page size sent with each request, also used with the server's total in `showReipeList` to
     * tell whether more pages remain.
     */
    private int limit = 10;
    /**
     * Trimmed search text sent with every request; it starts empty and is overwritten by each edit
     * or search action.
     */
    private String keyword = "";

    private DrawerLayout drawerLayout;
    private KnowledgeFilterAdapter knowledgeFilterAdapter;
    private NavigationView navView;

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons, laid out full screen.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reipe;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("方剂");
        initSearch();
        initRecyclerView();
        initNavMenu();
        // Must come after `initRecyclerView`, because `onRefresh` uses the adapter's load-more
        // module and `showReipeList` uses `refresh` and `adapter`.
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
                // Every edit, clearing included, restarts from page 1, so typing sends one request
                // per change; `onRefresh` drops the earlier ones still pending.
                keyword = s.toString().trim();
                onRefresh();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key refreshes with the same trimmed text and consumes the
                // action; any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void initNavMenu() {
        drawerLayout = findViewById(R.id.drawerLayout);
        navView = findViewById(R.id.navView);
        // Filter entries for the drawer: type 0 marks a group heading and type 1 an option under
        // it. Three groups follow, each a heading and then its options.
        ArrayList<KnowledgeFilterBean> dataList = new ArrayList<>();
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
        View headerView = navView.getHeaderView(0);
        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerViewFilter);
        // Three columns; the span lookup below lets a heading fill a whole row while options sit
        // three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        knowledgeFilterAdapter = new KnowledgeFilterAdapter(dataList);
        recyclerView.setAdapter(knowledgeFilterAdapter);
        knowledgeFilterAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // group headers take the full row
                if (viewType == 0) {
                    return 3;
                }
                return 1;
            }
        });
        knowledgeFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only option entries (type 1) react to taps; headings are ignored.
                if (knowledgeFilterAdapter.getItemViewType(position) == 1) {
                    KnowledgeFilterBean knowledgeFilterBean = knowledgeFilterAdapter.getItem(position);
                }
            }
        });

    }


    /**
     * Toggles the filter drawer: closes it if open, otherwise opens it.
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
        // Starts with no rows; `showReipeList` fills them.
        adapter = new ReipeAdapter(R.layout.item_reipe, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ReipeDetailActivity.class);
                // The detail screen receives the tapped record's name and id; it reads `name` to
                // title itself and to load its data.
                intent.putExtra("name", ((ReipeBean.RecordsBean) adapter.getItem(position)).getName());
                intent.putExtra("id", ((ReipeBean.RecordsBean) adapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; if that request fails, `showErrorTip`
                // lowers it so a retry asks for the same page.
                page += 1;
                KnowledgeBody knowledgeBody = new KnowledgeBody(page, limit, keyword);
                mPresenter.getReipeList(knowledgeBody);
            }
        });
        // Load-more fires on its own near the end of the list, even when the first page does not
        // fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    @Override
    public void showReipeList(BaseBeanResult<ReipeBean> result) {
        try {
            // The spinner is stopped first, whatever the result holds.
            refresh.setRefreshing(false);
            // Null data, null records and an empty list are all treated as empty. On page 1 the
            // old rows are cleared and the empty view is shown. On a later page the list stays as
            // it is and load-more ends.
            if (result.getData() == null || result.getData().getRecords() == null || result.getData().getRecords().size() <= 0) {
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                    setEmptyView();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            } else {
                if (page == 1) {
                    adapter.getData().clear();
                    // Page 1 replaces whatever rows a previous keyword or refresh left.
                    adapter.setList(result.getData().getRecords());
                } else {
                    adapter.addData(result.getData().getRecords());
                }
                // Pages remain only while the rows asked for so far fall short of the total, e.g.
                // limit 10 and total 25: page 2 gives 20 < 25 so load-more stays on, page 3 gives
                // 30 ≥ 25 so it ends.
                if (page * limit >= result.getData().getTotal()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any failure while binding is only logged; the spinner has already been stopped.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh starts over at page 1 with the current keyword.
        page = 1;
        KnowledgeBody knowledgeBody = new KnowledgeBody(page, limit, keyword);
        // A request still pending for an earlier page or keyword is dropped, and load-more waits
        // until this page is in.
        mPresenter.mRxManage.clear();
        // Load-more is held off until `showReipeList` handles this page and turns it back on if
        // more remain.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mPresenter.getReipeList(knowledgeBody);
    }

    private void setEmptyView() {
        // Built anew on each empty first page: the shared empty layout with this screen's picture
        // and message, stretched to fill the list.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_base, null);
        ImageView iv_empty = empty.findViewById(R.id.iv_empty);
        TextView tv_empty = empty.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无方剂～");
        empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed later page steps the page back and the footer shows the failure; tapping it
        // asks for that page again.
        if (page > 1) {
            page--;
            // Only later pages are rolled back here; a failed page 1 leaves the list and page
            // unchanged.
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
