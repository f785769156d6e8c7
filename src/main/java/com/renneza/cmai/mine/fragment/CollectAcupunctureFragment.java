/*
 * Shows the user's collected acupuncture points in a two-column grid, ten per request, with
 * pull-to-refresh and load-more on scroll. initView reads the type argument, builds the list and
 * asks the presenter for page 1. A swipe sets page back to 1 and load-more raises it before each
 * request. showCollectList then replaces or appends rows depending on that same page field, and
 * works out the page count to decide whether load-more continues. The page field is the only link
 * between a request and its reply, so each reply is handled as belonging to the latest request.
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
import com.renneza.cmai.mine.adapter.CollectAcupunctureAdapter;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectAcupunctureContract;
import com.renneza.cmai.mine.model.CollectAcupunctureModel;
import com.renneza.cmai.mine.presenter.CollectAcupuncturePresenter;

public class CollectAcupunctureFragment extends BaseFragment<CollectAcupuncturePresenter, CollectAcupunctureModel> implements CollectAcupunctureContract.View, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private CollectAcupunctureAdapter adapter;
    /**
     * 1-based number of the page last requested; load-more raises it before asking and
     * showErrorTip lowers it again after a failure.
     */
    private int page = 1;
    /**
     * Page size sent with each request; showCollectList also divides the server total by it to get
     * the page count.
     */
    private int limit = 10;
    /**
     * Filter sent unchanged with every request; initView overwrites this default with the argument
     * stored by newInstance.
     */
    private String type = "";

    /**
     * Stores the type in the fragment arguments, which initView reads back; without them
     * getArguments() returns null and initView throws.
     */
    public static Fragment newInstance(String type) {
        CollectAcupunctureFragment fragment = new CollectAcupunctureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_acupuncture_collect;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View contentView) {
        type = getArguments().getString("type");
        initRecyclerView(contentView);
        // The first load starts as soon as the views exist, so the grid stays empty until
        // showCollectList handles the reply.
        mPresenter.getCollectList(page, limit, type);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(View view) {
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // No initial data: rows come only from setList and addData in showCollectList.
        adapter = new CollectAcupunctureAdapter(R.layout.item_acupuncture, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items are read through the typed adapter field rather than the wildcard
                // parameter, so getItem returns the record type that has getEsId and getJsonObj.
                ARouter.getInstance()
                        .build("/knowledge/AcupunctureDetailActivity/")
                        .withString("id", CollectAcupunctureFragment.this.adapter.getItem(position).getEsId())
                        .withString("xuewei", CollectAcupunctureFragment.this.adapter.getItem(position).getJsonObj().getXuewei())
                        .navigation();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves before the request, for example from 1 to 2, so the reply is
                // treated as a later page and appended.
                mPresenter.getCollectList(++page, limit, type);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may also fire when the loaded rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void setEmptyView() {
        // With no parent, the root layout params in the XML are not applied, which is why
        // full-size params are set on the view below.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无针灸～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // With page back at 1, the next reply replaces the list instead of being appended to it.
        page = 1;
        mPresenter.getCollectList(page, limit, type);
    }

    @Override
    public void showCollectList(BaseBeanResult<CollectBean> baseBeanResult) {
        try {
            // The spinner stops for every reply, whether or not it holds records.
            refresh.setRefreshing(false);
            if (baseBeanResult.getData() != null && baseBeanResult.getData().getRecords() != null && baseBeanResult.getData().getRecords().size() > 0) {
                if (page == 1) {//第一页
                    adapter.getData().clear();
                    adapter.setList(baseBeanResult.getData().getRecords());
                } else {
                    adapter.addData(baseBeanResult.getData().getRecords());
                }
                // Ceiling division: a total of 23 with limit 10 gives (23 + 9) / 10 = 3 pages, and
                // a total of 20 gives 29 / 10 = 2. If getTotal() is null this line throws after
                // the rows were already added, and the catch below ends the method.
                int pageNum = (baseBeanResult.getData().getTotal().intValue() + limit - 1) / limit; //获取总页数
                // On the last page, for example page 3 of 3, load-more is ended. Otherwise it
                // stays enabled for the next scroll.
                if (page >= pageNum) {
                    adapter.getLoadMoreModule().loadMoreComplete(); //加载完成
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            } else {
                // Only an empty first page clears the list and shows the empty view; an empty
                // later page ends paging.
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
            // An error while applying a reply is only printed, and the adapter keeps whatever
            // state it had reached.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing. The swipe spinner, stopped in showCollectList, is the only progress indicator
     * this class drives.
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
