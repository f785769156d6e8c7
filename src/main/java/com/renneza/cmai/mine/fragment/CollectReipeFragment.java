/*
 * Shows the user's favourites of one type as a paged list, `limit` rows per page, with
 * swipe-to-refresh and the adapter's load-more module driving the paging. `initPresenter` binds
 * this view and the model to the presenter, and `initView` sends the first request. Each answer
 * comes back through `showCollectList` or `showErrorTip`. The `page` field is state shared by all
 * of these: refresh sets it back to 1, load-more raises it, a failed later page lowers it, and
 * `showCollectList` reads it to decide whether to replace the rows or append them.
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
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.adapter.CollectReipeAdapter;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectReipeContract;
import com.renneza.cmai.mine.model.CollectReipeModel;
import com.renneza.cmai.mine.presenter.CollectReipePresenter;

public class CollectReipeFragment extends BaseFragment<CollectReipePresenter, CollectReipeModel>
        implements CollectReipeContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * 1-based index of the page last requested. `showCollectList` treats page 1 as a fresh list
     * and any higher page as an append.
     */
    private int page = 1;
    /**
     * Rows per request. It is also the divisor in the last-page test in `showCollectList`.
     */
    private int limit = 10;
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    /**
     * Category key sent with every request. It is read from the fragment arguments in `initView`.
     */
    private String type = "";
    private CollectReipeAdapter adapter;

    /**
     * Puts the type in the arguments bundle, which Android keeps when it recreates the fragment,
     * so `initView` can read it back.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new CollectReipeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_reipe_collect;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView) {
        // Requires the fragment to have been built through `newInstance`, since `getArguments()`
        // is null otherwise.
        type = getArguments().getString("type");
        initRecyclerView(rootView);
        mPresenter.getCollectList(page, limit, type);
    }

    private void initRecyclerView(View rootView) {
        refresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // The adapter starts with no rows; rows arrive only through `showCollectList`.
        adapter = new CollectReipeAdapter(R.layout.item_reipe, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sends the tapped row's recipe name and search id to the detail screen, reading
                // the row through the field `adapter` rather than the listener parameter.
                ARouter.getInstance().build("/knowledge/ReipeDetailActivity/").withString("name", CollectReipeFragment.this.adapter.getItem(position).getJsonObj().getName())
                        .withString("id", CollectReipeFragment.this.adapter.getItem(position).getEsId())
                        .navigation();
            }
        });

        // The page is raised before the request. If the request fails, `showErrorTip` lowers it
        // again, so a retry asks for the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getCollectList(page, limit, type);
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so the answer replaces the list instead of appending to it.
        page = 1;
        mPresenter.getCollectList(page, limit, type);
    }

    private void setEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无方剂～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed later page is asked for again when load-more is retried.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showCollectList(BaseBeanResult<CollectBean> baseBeanResult) {
        try {
            // Stops the refresh spinner whether or not the page holds rows.
            refresh.setRefreshing(false);
            if (baseBeanResult.getData() != null && baseBeanResult.getData().getRecords() != null && baseBeanResult.getData().getRecords().size() > 0) {
                if (page == 1) {
                    // Clears the old rows before `setList`, so a refresh never keeps stale
                    // entries.
                    adapter.getData().clear();
                    adapter.setList(baseBeanResult.getData().getRecords());
                } else {
                    adapter.addData(baseBeanResult.getData().getRecords());
                }
                // last page reached when the loaded pages cover the total count
                if (page >= (baseBeanResult.getData().getTotal() + limit - 1) / limit) {
                    // Example: total 23 with limit 10 gives (23 + 9) / 10 = 3, so page 3 is the
                    // last. Total 20 gives 29 / 10 = 2.
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    // More pages remain, so load-more is turned back on for the next scroll to the
                    // end.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();

            } else {
                // An empty page after the first leaves the current rows untouched and ends paging.
                // Only an empty first page clears the list and shows the empty view.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                    // The empty view is attached only here, when the first page comes back with no
                    // records.
                    setEmptyView();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null result, is only printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
