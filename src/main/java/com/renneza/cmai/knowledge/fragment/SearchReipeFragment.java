/*
 * Shows a paged list of search results for one keyword in a ReipeAdapter, with swipe-to-refresh
 * and load-more. Every reload goes through onRefresh, which resets page to 1. It is reached from
 * the swipe gesture, from each onResume and from a Constants.SEARCH event that carries a new
 * keyword. Load-more raises page and asks for the next block of limit rows. Results arrive in
 * showReipeList and failures in showErrorTip, and both read the shared page field to decide
 * whether to replace, append or roll back. Tapping a row opens ReipeDetailActivity with that row's
 * name and id.
 */
package com.renneza.cmai.knowledge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.activity.ReipeDetailActivity;
import com.renneza.cmai.knowledge.adapter.ReipeAdapter;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchReipeContract;
import com.renneza.cmai.knowledge.model.SearchReipeModel;
import com.renneza.cmai.knowledge.presenter.SearchReipePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchReipeFragment extends BaseFragment<SearchReipePresenter, SearchReipeModel> implements SearchReipeContract.View, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private ReipeAdapter adapter;
    private List<ReipeBean> lists = new ArrayList<>();
    /**
     * Page of the latest request. At 1 the list is rebuilt; higher values mean appended pages.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and also the multiplier in showReipeList's end-of-data
     * test.
     */
    private int limit = 10;
    /**
     * Search term sent with every request. It is replaced by the fragment argument in initView and
     * by each Constants.SEARCH event.
     */
    private String keyword = "";
    /**
     * The keyword is stored under "keyword" and read back in initView as the first search term.
     */
    public static Fragment newInstance(String keyword) {
        SearchReipeFragment fragment = new SearchReipeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_reipe;
    }

    @Override
    public void initPresenter() {
        // Hands this view and mModel to the presenter, which the requests from onRefresh and
        // load-more go through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view) {
        // Needs the arguments set by newInstance; without them getArguments() is null and this
        // line throws.
        keyword = getArguments().getString("keyword");
        // The adapter is built before the bus subscription, so that any search event reaching
        // onRefresh finds it in place.
        initRecyclerView(view);
        initRxBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, including the first display and each return from
        // ReipeDetailActivity.
        onRefresh();
    }

    private void initRecyclerView(View view) {
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Starts with no data; rows come only from showReipeList.
        adapter = new ReipeAdapter(R.layout.item_reipe, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ReipeDetailActivity.class);
                // Reads through the field rather than the adapter parameter. That parameter
                // shadows the field and is typed with wildcards, so only the field's getItem gives
                // a ReipeBean with getName and getId.
                intent.putExtra("name", SearchReipeFragment.this.adapter.getItem(position).getName());
                intent.putExtra("id", SearchReipeFragment.this.adapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is raised before the request so that showReipeList appends. On failure
                // showErrorTip lowers it again: for example 2 becomes 3, and goes back to 2.
                page = page + 1;
                KnowledgeBody body = new KnowledgeBody(page, limit, keyword);
                mPresenter.getReipeList(body);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more fire even when the rows do not fill the screen, such as a three-row first
        // page.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void initRxBus() {
        // Each search event swaps the keyword and restarts from page 1, so rows for the old term
        // are replaced when the new first page arrives.
        mRxManager.on(Constants.SEARCH, new Action1<String>() {
            @Override
            public void call(String search) {
                keyword = search;
                onRefresh();
            }
        });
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
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showReipeList(BaseBeanResult<ReipeBean> result) {
        try {
            // The swipe spinner is stopped first, whether or not rows came back.
            refresh.setRefreshing(false);
            if (result.getData() != null && result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                // Page 1 replaces the list, so rows from a refresh or a new keyword are never
                // mixed with old ones.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.setList(result.getData().getRecords());
                } else {
                    adapter.addData(result.getData().getRecords());
                }
                // Stop loading more once all records up to this page cover the total
                if (page * limit >= result.getData().getTotal()) {
                    // With limit 10 and total 25, page 1 gives 10 < 25 and page 2 gives 20 < 25,
                    // so load-more stays on. Page 3 gives 30 ≥ 25 and ends it. A total of exactly
                    // 20 ends after page 2, with no empty third request.
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    // Turns load-more back on, since onRefresh turned it off while page 1 was
                    // pending.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty result on a later page ends load-more. An empty first page clears the
                // list and shows the placeholder.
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
            // Exceptions raised while updating the adapter are printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showReipeList replace the list rather than append to it.
        page = 1;
        KnowledgeBody body = new KnowledgeBody(page, limit, keyword);
        // A request still pending for an earlier page or keyword is dropped, and load-more waits
        // until this page is in.
        mPresenter.mRxManage.clear();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mPresenter.getReipeList(body);
    }

    private void setEmptyView() {
        // The view is inflated with no parent, so its root loses its own layout params. The
        // MATCH_PARENT params set below make it fill the list area.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView emptyImage = view.findViewById(R.id.iv_empty);
        TextView emptyText = view.findViewById(R.id.tv_empty);
        emptyImage.setImageResource(R.mipmap.empty_case);
        emptyText.setText("暂无方剂～");
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The adapter shows this view in place of rows while its data is empty.
        adapter.setEmptyView(view);
    }
}
