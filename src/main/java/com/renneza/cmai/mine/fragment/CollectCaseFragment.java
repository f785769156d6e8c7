/*
 * Pages through the user's collected medical cases, ten per request, with pull-to-refresh and
 * load-more on scroll. initView reads the type argument, sets up the list and adapter, then
 * requests page 1. Both refresh and load-more call the presenter with the shared page counter.
 * showCollectList uses that counter to clear or extend the list and to end load-more once the
 * computed last page is reached. showErrorTip lowers the counter after a failed later page, so the
 * next load-more asks for the same page again.
 */
package com.renneza.cmai.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.adapter.CollectCaseAdapter;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectCaseContract;
import com.renneza.cmai.mine.model.CollectCaseModel;
import com.renneza.cmai.mine.presenter.CollectCasePresenter;

/**
 * Holds the requested page in a field; onRefresh and the load-more listener set it, and
 * showCollectList reads it to choose between replacing and appending.
 */
public class CollectCaseFragment extends BaseFragment<CollectCasePresenter, CollectCaseModel> implements CollectCaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private CollectCaseAdapter adapter;
    /**
     * Number of the page last asked for, starting at 1; showErrorTip moves it back after a failed
     * later page.
     */
    private int page = 1;
    /**
     * Request size, and the divisor used to compute the page count from the server total.
     */
    private int limit = 10;
    private String type = "";

    /**
     * Puts the type into the arguments bundle that initView reads; a fragment created any other
     * way would fail there.
     */
    public static Fragment newInstance(String type) {
        CollectCaseFragment fragment = new CollectCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_case_collect;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View contentView) {
        type = getArguments().getString("type");
        initRecyclerView(contentView);
        // Initial request for page 1, made only after the adapter exists, because showCollectList
        // writes into it.
        mPresenter.getCollectList(page, limit, type);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(View view) {
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        // No layout manager is set in this method, unlike the grid screens.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Created without data; rows arrive through showCollectList.
        adapter = new CollectCaseAdapter(R.layout.item_case, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the typed adapter field, since the wildcard parameter gives getItem no
                // record type. The id, title and disease name go to the detail screen under "id",
                // "title" and "dieaseName".
                ARouter.getInstance().build("/knowledge/CaseDetailActivity/")
                        .withString("id", CollectCaseFragment.this.adapter.getItem(position).getEsId())
                        .withString("title", CollectCaseFragment.this.adapter.getItem(position).getJsonObj().getTitle())
                        .withString("dieaseName", CollectCaseFragment.this.adapter.getItem(position).getJsonObj().getDiseaseName())
                        .navigation();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment: page becomes, for example, 2 before the call, so the reply is
                // appended instead of replacing the list.
                mPresenter.getCollectList(++page, limit, type);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may still trigger when the first page's rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void setEmptyView() {
        // A parent-less inflate ignores the XML root's layout params, so full-size params are set
        // below.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无医案～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes showCollectList clear and replace the current rows.
        page = 1;
        mPresenter.getCollectList(page, limit, type);
    }

    @Override
    public void showCollectList(BaseBeanResult<CollectBean> baseBeanResult) {
        try {
            // Stops the swipe spinner first, for empty and non-empty replies alike.
            refresh.setRefreshing(false);
            if (baseBeanResult.getData() != null && baseBeanResult.getData().getRecords() != null && baseBeanResult.getData().getRecords().size() > 0) {
                if (page == 1) {//第一页
                    adapter.getData().clear();
                    adapter.setList(baseBeanResult.getData().getRecords());
                } else {
                    adapter.addData(baseBeanResult.getData().getRecords());
                }
                // Rounds the page count up: a total of 11 gives (11 + 9) / 10 = 2 pages, and a
                // total of 10 gives 19 / 10 = 1.
                int pageNum = (baseBeanResult.getData().getTotal().intValue() + limit - 1) / limit; //获取总页数
                // On the last page, for example page 2 of 2, load-more ends. On earlier pages it
                // is re-enabled and reset for the next scroll.
                if (page >= pageNum) {
                    adapter.getLoadMoreModule().loadMoreComplete(); //加载完成
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page leaves the list as it is and ends paging.
                if (page == 1) {//第一页
                    // An empty first reply clears the list, ends load-more and attaches a new
                    // empty view.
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
            // Any exception, including a null total, is printed and the rest of the method is
            // skipped.
            e.printStackTrace();
        }
    }

    /**
     * Empty; only the swipe spinner shows progress.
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
