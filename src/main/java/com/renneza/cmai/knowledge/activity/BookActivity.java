/*
 * Lists books in a three-column grid, 10 per page, filtered by a search keyword, with
 * pull-to-refresh and automatic load-more. onRefresh starts over at page 1 and load-more asks for
 * the next page; both send a KnowledgeBody of page, limit and keyword to the presenter, which
 * answers through showBookList or showErrorTip. showBookList replaces the list on page 1, appends
 * on later pages and ends load-more once the last page by total count is in. The page field is
 * shared state: load-more raises it before the request and showErrorTip lowers it on failure.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.BookAdapter;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.BookContract;
import com.renneza.cmai.knowledge.model.BookModel;
import com.renneza.cmai.knowledge.presenter.BookPresenter;

public class BookActivity extends BaseActivity<BookPresenter, BookModel> implements BookContract.View, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private BookAdapter adapter;
    private EditText etSearch;

    /**
     * Starts at 1 and is reset to 1 by every onRefresh.
     */
    private int page = 1;//当前第几页

    private int limit = 10;//每页获取条数

    private String keyword = "";//关键字

    @Override
    public int getLayoutId() {
        return R.layout.activity_book;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("书籍");
        initSearch();
        initRecyclerView();
        // initRecyclerView must run first, because onRefresh touches the adapter's load-more
        // module.
        onRefresh();
    }

    private void initSearch() {
        etSearch = (EditText) findViewById(R.id.etSearch);
        // Both listeners call onRefresh, the search action and every text change, so each
        // keystroke reloads page 1 for the new keyword.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按了搜索之后按关键字刷新列表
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
                keyword = s.toString().trim();
                onRefresh();
            }
        });
    }

    private void initRecyclerView() {
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        //设置adapter
        adapter = new BookAdapter(R.layout.item_book, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                // The detail screen gets the book's routing id as "hid" and its name, both read
                // from the adapter's current data at the tapped position.
                intent.putExtra("hid", BookActivity.this.adapter.getItem(position).getRoutingId());
                intent.putExtra("name", BookActivity.this.adapter.getItem(position).getName());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request is sent; showErrorTip lowers it again if the
                // request fails.
                page++;
                KnowledgeBody knowledgeBody = new KnowledgeBody(page, limit, keyword);
                mPresenter.getBookList(knowledgeBody);
            }
        });
        // Load-more fires on reaching the end of the list, even when page 1 does not fill the
        // screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    @Override
    public void showBookList(BaseBeanResult<BookBean> baseBeanResult) {
        // Any exception while updating is printed and swallowed, leaving the list as far as the
        // update got.
        try {
            // The spinner stops for every response, empty or not.
            refresh.setRefreshing(false);
            if (baseBeanResult.getData() != null && baseBeanResult.getData().getRecords() != null && baseBeanResult.getData().getRecords().size() > 0) {
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.setList(baseBeanResult.getData().getRecords());
                } else {
                    adapter.addData(baseBeanResult.getData().getRecords());
                }
                // 总页数向上取整，最后一页不满也要加载
                if (page >= (baseBeanResult.getData().getTotal() + limit - 1) / limit) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }

                adapter.notifyDataSetChanged();
            } else {
                // An empty or missing first page clears the list, ends load-more and shows the
                // empty view. An empty later page ends load-more.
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

    @Override
    public void onRefresh() {
        page = 1;
        // The request uses page 1 directly, matching the field reset just above.
        KnowledgeBody knowledgeBody = new KnowledgeBody(1, limit, keyword);
        // A request still pending for an earlier page or keyword is dropped, and load-more waits
        // until this page is in.
        mPresenter.mRxManage.clear();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mPresenter.getBookList(knowledgeBody);
    }

    /**
     * The empty view is rebuilt and set again on each empty first page.
     */
    private void setEmptyView() {
        View notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_base, null);
        ImageView ivEmpty = notDataView.findViewById(R.id.iv_empty);
        TextView tvEmpty = notDataView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.empty_case);
        tvEmpty.setText("暂无书籍～");
        notDataView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(notDataView);
    }

    @Override
    public void showErrorTip(String errorMsg) {
        // A failed later page steps the page back and the footer shows the failure; tapping it
        // asks for that page again.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
