/*
 * Shows a paged, keyword-searchable list of medicinal entries and opens a detail screen for a
 * tapped entry. initView wires the search box, the list and the filter drawer, then calls
 * onRefresh to fetch page 1. Each request goes through the presenter with a KnowledgeBody built
 * from the shared page, limit and keyword fields. The reply comes back to showMedicalList, which
 * replaces the list on page 1 and appends on later pages. Load-more raises page before it asks,
 * and showErrorTip lowers it after a failed later page, so page tracks the page being fetched or
 * last shown.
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
import com.renneza.cmai.knowledge.adapter.MedicalAdapter;
import com.renneza.cmai.knowledge.bean.KnowledgeFilterBean;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.MedicalContract;
import com.renneza.cmai.knowledge.model.MedicalModel;
import com.renneza.cmai.knowledge.presenter.MedicalPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of MedicalContract and as the swipe-to-refresh listener; initPresenter
 * hands this view and the model to the presenter before any request is made.
 */
public class MedicalActivity extends BaseActivity<MedicalPresenter, MedicalModel> implements
    MedicalContract.View, SwipeRefreshLayout.OnRefreshListener {

  private SwipeRefreshLayout refresh;
  private RecyclerView recyclerView;
  private EditText etSearch;
  private DrawerLayout drawerLayout;
  private NavigationView navView;
  private KnowledgeFilterAdapter knowledgeFilterAdapter;

  private MedicalAdapter adapter;
  /**
   * One-based page number shared by refresh, load-more and the error path; onRefresh resets it to
   * 1.
   */
  private int page = 1;
  /**
   * Page size sent with every request; together with page it decides in showMedicalList when the
   * last page has been reached.
   */
  private int limit = 10;
  /**
   * Trimmed search text sent with every request; it starts empty and becomes empty again when the
   * box is cleared.
   */
  private String keyword = "";

  @Override
  protected void initImmersionBar() {
    ImmersionBar.with(this)
        .statusBarColor(R.color.white)     //状态栏颜色
        .statusBarDarkFont(true)    //状态导航栏图标颜色
        .navigationBarDarkIcon(true)
        .fullScreen(true)//状态栏为全屏
        .init();
  }

  public int getLayoutId() {
    return R.layout.activity_medical;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    // The order matters: onRefresh uses adapter, which only exists once initRecyclerView has run.
    setHeadTitle("药典");
    initSearch();
    initRecyclerView();
    initNavMenu();
    onRefresh();
  }

  private void initSearch() {
    etSearch = findViewById(R.id.etSearch);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 若软键盘的状态是搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // The keyboard's search action reloads from page 1 with the trimmed text; returning true
          // consumes the action, and any other action is left to the default handling.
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
        // Every edit also sends a new page-1 request, so the list follows typing without the
        // search key; clearing the box reloads with an empty keyword.
        keyword = s.toString().trim();
        onRefresh();
      }
    });
  }

  private void initNavMenu() {
    drawerLayout = findViewById(R.id.drawerLayout);
    navView = findViewById(R.id.navView);

    // Drawer filter rows in display order: a type-0 row heads each of the three groups, and the
    // type-1 rows after it, 13, 6 and 7 of them, are that group's options.
    List<KnowledgeFilterBean> data = new ArrayList<>();
    KnowledgeFilterBean itemBean = new KnowledgeFilterBean(0, "归经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "全部");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "胃经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "脾经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "大肠经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "肾经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "肺经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "心经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "肝经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "膀胱经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "胆经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "三焦经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "小肠经");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "心包经");
    data.add(itemBean);

    itemBean = new KnowledgeFilterBean(0, "药性");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "全部");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "寒性");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "热性");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "温性");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "凉性");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "平性");
    data.add(itemBean);

    itemBean = new KnowledgeFilterBean(0, "药味");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "全部");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "甘味");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "苦味");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "辛味");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "酸味");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "咸味");
    data.add(itemBean);
    itemBean = new KnowledgeFilterBean(1, "涩味");
    data.add(itemBean);

    // The filter RecyclerView lives in the NavigationView's first header.
    View headerView = navView.getHeaderView(0);
    RecyclerView recyclerViewFilter = headerView.findViewById(R.id.recyclerViewFilter);//使用 headerView 才能取得 header里面控件
    recyclerViewFilter.setLayoutManager(new GridLayoutManager(this, 3));
    knowledgeFilterAdapter = new KnowledgeFilterAdapter(data);
    recyclerViewFilter.setAdapter(knowledgeFilterAdapter);

    // The grid has 3 columns, so a header (view type 0) spans the full row and options take one
    // cell each; the first group's 13 options fill 4 full rows plus one cell.
    knowledgeFilterAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
      @Override
      public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        if (viewType == 0) {
          return 3;
        } else {
          return 1;
        }
      }
    });

    knowledgeFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only option rows (type 1) respond to a tap; taps on header rows are ignored.
        int itemType = knowledgeFilterAdapter.getItemViewType(position);
        if (itemType == 1) {
          KnowledgeFilterBean bean = knowledgeFilterAdapter.getItem(position);
        }
      }
    });
  }

  /**
   * Opens the filter drawer when it is closed and closes it when it is open.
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

    // Starts with no rows; data arrives through setList or addData in showMedicalList.
    adapter = new MedicalAdapter(R.layout.item_medical, null);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The detail screen gets the entry's id and name; it uses the title extra both as its
        // heading and as the key for its detail request.
        Intent intent = new Intent(mContext, MedicalDetailActivity.class);
        intent.putExtra("id", MedicalActivity.this.adapter.getItem(position).getId());
        intent.putExtra("title", MedicalActivity.this.adapter.getItem(position).getName());
        startActivity(intent);
      }
    });
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // page is raised before asking; if the request fails, showErrorTip lowers it again so a
        // retry asks for the same page.
        page++;
        KnowledgeBody knowledgeBody = new KnowledgeBody(page, limit, keyword);
        mPresenter.getMedidcalList(knowledgeBody);
      }
    });
    // Load-more fires on its own at the end of the list, even when the first page does not fill
    // the screen.
    adapter.getLoadMoreModule().setAutoLoadMore(true);
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
  }

  @Override
  public void showMedicalList(BaseBeanResult<MedicalBean> result) {
    try {
      refresh.setRefreshing(false);
      // Null or empty records on page 1 clear the list, end load-more and show the empty view. On
      // a later page the list is left unchanged and load-more ends.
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
        return;
      }
      // Page 1 replaces whatever was shown, including rows from an earlier keyword; later pages
      // append.
      if (page == 1) {
        adapter.getData().clear();
        adapter.setList(result.getData().getRecords());
      } else {
        adapter.addData(result.getData().getRecords());
      }
      // With limit 10 and a total of 25, page 2 gives 20 < 25 and load-more stays on, while page 3
      // gives 30 >= 25 and the list is marked finished.
      if (page * limit >= result.getData().getTotal()) {
        adapter.getLoadMoreModule().loadMoreComplete();
        adapter.getLoadMoreModule().loadMoreEnd(true);
      } else {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreComplete();
      }
      adapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRefresh() {
    page = 1;
    KnowledgeBody knowledgeBody = new KnowledgeBody(page, limit, keyword);
    // A request still pending for an earlier page or keyword is dropped, and load-more waits
    // until this page is in.
    mPresenter.mRxManage.clear();
    adapter.getLoadMoreModule().setEnableLoadMore(false);
    mPresenter.getMedidcalList(knowledgeBody);
  }

  /**
   * Built each time page 1 comes back empty; the adapter shows it in place of rows while its data
   * list is empty.
   */
  private void setEmptyView() {
    View view = LayoutInflater.from(mContext).inflate(R.layout.empty_base, null);
    ImageView ivEmpty = view.findViewById(R.id.iv_empty);
    TextView tv_empty = view.findViewById(R.id.tv_empty);
    ivEmpty.setImageResource(R.mipmap.empty_case);
    tv_empty.setText("暂无药材～");
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    view.setLayoutParams(layoutParams);
    adapter.setEmptyView(view);
  }

  /**
   * Loading hooks do nothing; the swipe indicator is stopped in showMedicalList instead.
   */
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
      page--;
      adapter.getLoadMoreModule().loadMoreFail();
    }
  }
}
