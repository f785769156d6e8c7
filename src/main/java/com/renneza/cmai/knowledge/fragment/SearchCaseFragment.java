/*
 * Lists medical case search results for a keyword, with pull-to-refresh and paged load-more. The
 * keyword starts from the fragment arguments and changes whenever a string is posted under the
 * search bus constant. Each change and each resume runs onRefresh, which asks the presenter for
 * page 1. Scrolling to the end asks for the next page. The presenter's callbacks, showCaseList and
 * showErrorTip, use the same page field to decide whether to replace or append rows and to stop
 * paging at the total. A tapped case opens its detail screen.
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
import com.renneza.cmai.knowledge.activity.CaseDetailActivity;
import com.renneza.cmai.knowledge.adapter.CaseAdapter;
import com.renneza.cmai.knowledge.bean.CaseBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchCaseContract;
import com.renneza.cmai.knowledge.model.SearchCaseModel;
import com.renneza.cmai.knowledge.presenter.SearchCasePresenter;

import rx.functions.Action1;

/**
 * 搜索 医案
 */
public class SearchCaseFragment extends BaseFragment<SearchCasePresenter, SearchCaseModel> implements SearchCaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page of the latest request. It is changed by refresh, load-more and the error callback, and
     * read by showCaseList.
     */
    private int page = 1;
    /**
     * Rows per page, also used to compute whether the total has been reached.
     */
    private int limit = 10;
    /**
     * Current search text; initView and the search bus overwrite the empty default.
     */
    private String keyword = "";

    //控件
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private CaseAdapter adapter;

    /**
     * Puts the keyword into the arguments, which initView reads through getArguments() with no
     * null check.
     */
    public static Fragment newInstance(String keyword) {
        SearchCaseFragment fragment = new SearchCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_case;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView) {
        // Reads the keyword before the list and bus are set up, so the first request in onResume
        // already uses it.
        keyword = getArguments().getString("keyword");
        initRecyclerView(rootView);
        initRxBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1 with the current keyword.
        onRefresh();
    }

    private void initRxBus() {
        // A keyword posted under Constants.SEARCH replaces the current one and reloads from page
        // 1.
        mRxManager.on(Constants.SEARCH, new Action1<String>() {
            @Override
            public void call(String search) {
                keyword = search;
                onRefresh();
            }
        });
    }

    private void initRecyclerView(View rootView) {

        refresh = rootView.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Created without data; showCaseList fills it.
        adapter = new CaseAdapter(R.layout.item_case, null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CaseDetailActivity.class);
                // The detail screen gets the case id, title and disease name, the last under the
                // key dieaseName.
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("title", adapter.getItem(position).getTitle());
                intent.putExtra("dieaseName", adapter.getItem(position).getDiseaseName());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request goes out, so the callback sees the page being
                // loaded; after page 1, the request asks for page 2.
                KnowledgeBody body = new KnowledgeBody(++page, limit, keyword);
                mPresenter.getCaseList(body);
            }
        });
        // Load-more runs automatically at the list's end and is allowed even when one page does
        // not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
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
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showCaseList(BaseBeanResult<CaseBean> caseListData) {
        try {
            // The pull-to-refresh spinner is stopped first, for both empty and non-empty results.
            refresh.setRefreshing(false);
            if (caseListData.getData() != null && caseListData.getData().getRecords() != null && caseListData.getData().getRecords().size() > 0) {
                // On page 1 the result replaces the list; on later pages it is appended.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.setList(caseListData.getData().getRecords());
                } else {
                    adapter.addData(caseListData.getData().getRecords());
                }

                // Stops paging when page times limit reaches the total. With a total of 10, page 1
                // gives 10 and ends at once; with a total of 11, it gives 10 and allows page 2.
                if (page * limit >= caseListData.getData().getTotal()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    // Re-enables load-more, which onRefresh disabled until page 1 arrived.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();

            } else {
                // A null or empty result clears the list and shows the empty view only on the
                // first page. An empty later page leaves the list as it is and ends load-more.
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
            // Failures while applying the result are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        KnowledgeBody body = new KnowledgeBody(1, limit, keyword);
        // A request still pending for an earlier page or keyword is dropped, and load-more waits
        // until this page is in.
        mPresenter.mRxManage.clear();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mPresenter.getCaseList(body);
    }

    /**
     * 设置空视图
     */
    private void setEmptyView() {
        // The empty view is inflated with no parent, so match-parent params are set explicitly
        // before handing it to the adapter.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无医案～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

}
