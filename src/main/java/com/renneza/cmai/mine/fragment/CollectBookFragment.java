/*
 * Lists the user's collected books in a three-column grid, ten per request, refreshed by swiping
 * and extended by scrolling. initView takes the type argument, sets up the grid and requests page
 * 1. After that, onRefresh and the load-more listener set the page counter and ask the presenter
 * again. showCollectList uses that counter to decide between replacing and appending rows, and
 * compares it with the computed page count to end or keep load-more. A failed later page puts the
 * counter back in showErrorTip, so requests and replies stay matched through this one field.
 */
package com.renneza.cmai.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.adapter.CollectBookAdapter;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectBookContract;
import com.renneza.cmai.mine.model.CollectBookModel;
import com.renneza.cmai.mine.presenter.CollectBookPresenter;

public class CollectBookFragment extends BaseFragment<CollectBookPresenter, CollectBookModel> implements CollectBookContract.View, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private CollectBookAdapter adapter;
    /**
     * Page of the latest request, starting at 1; it changes only in onRefresh, the load-more
     * listener and showErrorTip.
     */
    private int page = 1;
    /**
     * Ten items per request; the same value turns the server total into a page count.
     */
    private int limit = 10;
    /**
     * Filter passed through to every presenter call; initView replaces it with the value saved by
     * newInstance.
     */
    private String type = "";

    /**
     * Saves the type under "type" in the arguments bundle; a fragment built any other way has no
     * arguments, and initView fails on getArguments().
     */
    public static Fragment newInstance(String type) {
        CollectBookFragment fragment = new CollectBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_book_collect;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View contentView) {
        type = getArguments().getString("type");
        initRecyclerView(contentView);
        // The first request goes out right after the views are built, always for page 1 at this
        // point.
        mPresenter.getCollectList(page, limit, type);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(View view) {
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Empty until showCollectList supplies rows.
        adapter = new CollectBookAdapter(R.layout.item_book, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The typed adapter field is used because the listener's own parameter is a
                // wildcard adapter whose getItem does not expose getEsId or getJsonObj. The record
                // id goes out as "hid" and the book name as "name".
                ARouter.getInstance().build("/knowledge/BookDetailActivity/")
                        .withString("hid", CollectBookFragment.this.adapter.getItem(position).getEsId())
                        .withString("name", CollectBookFragment.this.adapter.getItem(position).getJsonObj().getName())
                        .navigation();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raising page first, for example 2 to 3, makes the reply fall into the append
                // branch of showCollectList.
                mPresenter.getCollectList(++page, limit, type);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is allowed even when the loaded rows leave part of the screen unfilled.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void setEmptyView() {
        // Inflating without a parent drops the XML root's layout params, so full-size params are
        // set by hand before the view is attached.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无书籍～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the reply replace the rows already shown.
        page = 1;
        mPresenter.getCollectList(page, limit, type);
    }

    @Override
    public void showCollectList(BaseBeanResult<CollectBean> baseBeanResult) {
        try {
            // The refresh spinner stops for every reply, whether or not it holds records.
            refresh.setRefreshing(false);
            if (baseBeanResult.getData() != null && baseBeanResult.getData().getRecords() != null && baseBeanResult.getData().getRecords().size() > 0) {
                if (page == 1) {//第一页
                    adapter.getData().clear();
                    adapter.setList(baseBeanResult.getData().getRecords());
                } else {
                    adapter.addData(baseBeanResult.getData().getRecords());
                }
                // Rounds up: a total of 31 with limit 10 gives (31 + 9) / 10 = 4 pages, and a
                // total of 30 gives 39 / 10 = 3.
                int pageNum = (baseBeanResult.getData().getTotal().intValue() + limit - 1) / limit; //获取总页数
                // Reaching or passing the page count, as on page 4 of 4, ends load-more. An
                // earlier page leaves it enabled.
                if (page >= pageNum) {
                    adapter.getLoadMoreModule().loadMoreComplete(); //加载完成
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty or missing first page clears the grid and shows the empty view; an
                // empty later page only ends load-more and keeps the rows.
                if (page == 1) {//第一页
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete(); //加载完成
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                    setEmptyView();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } catch (Exception e) {
            // Exceptions here, such as a null total, are printed and the rest of the method is
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Empty; the only progress indicator used is the swipe spinner.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed later page is asked for again when load-more is retried.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
