/*
 * Shows search results for medicinal materials as a paged list that refreshes on pull, on resume
 * and on each new keyword. The keyword comes from the arguments and then from strings posted under
 * the search bus constant. onRefresh requests page 1, and the load-more listener requests the
 * following pages. showMedicalList and showErrorTip read the shared page field to either replace
 * or extend the adapter's rows and to end paging once the total is covered. Tapping a row opens
 * the detail screen for that item.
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
import com.renneza.cmai.knowledge.activity.MedicalDetailActivity;
import com.renneza.cmai.knowledge.adapter.MedicalAdapter;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchMedicalContract;
import com.renneza.cmai.knowledge.model.SearchMedicalModel;
import com.renneza.cmai.knowledge.presenter.SearchMedicalPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 搜索 药材
 */
public class SearchMedicalFragment extends BaseFragment<SearchMedicalPresenter, SearchMedicalModel> implements SearchMedicalContract.View, SwipeRefreshLayout.OnRefreshListener {

    private List<MedicalBean> lists = new ArrayList<>();

    /**
     * Number of the page most recently asked for. It starts at 1, is raised by load-more, is
     * lowered by a failed later page and is reset by onRefresh.
     */
    private int page = 1;
    /**
     * Items per page in every request; page times limit is compared with the total.
     */
    private int limit = 10;
    /**
     * Search text for every request. It starts empty, is set in initView and is replaced by search
     * bus events.
     */
    private String keyword = "";

    //控件
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private MedicalAdapter adapter;

    /**
     * The keyword travels in the arguments that initView reads without a null check, so
     * construction goes through here.
     */
    public static Fragment newInstance(String keyword) {
        SearchMedicalFragment fragment = new SearchMedicalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_medical;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView) {
        // The keyword must be set before onResume runs its first refresh.
        keyword = getArguments().getString("keyword");
        initRecyclerView(rootView);
        initRxBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so returning from the detail screen fetches the list again.
        onRefresh();
    }

    private void initRxBus() {
        // A new keyword from Constants.SEARCH replaces the old one and paging restarts at page 1.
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
        // Starts empty; rows come only through showMedicalList.
        adapter = new MedicalAdapter(R.layout.item_medical, null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MedicalDetailActivity.class);
                // The detail screen receives the item id, with the item's name passed under the
                // key title.
                intent.putExtra("id", adapter.getItem(position).getId());
                intent.putExtra("title", adapter.getItem(position).getName());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raising page before the call means the callback knows which page arrived; from
                // page 1 it asks for page 2.
                KnowledgeBody body = new KnowledgeBody(++page, limit, keyword);
                mPresenter.getMedidcalList(body);
            }
        });
        // Automatic load-more at the end of the list, also allowed when the first page is shorter
        // than the screen.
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
    public void showMedicalList(BaseBeanResult<MedicalBean> medicalListData) {
        try {
            // The refresh indicator is cleared for every result, including empty ones.
            refresh.setRefreshing(false);
            if (medicalListData.getData() != null && medicalListData.getData().getRecords() != null && medicalListData.getData().getRecords().size() > 0) {
                // A first page replaces the rows, dropping results of any earlier keyword; later
                // pages are added after them.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.setList(medicalListData.getData().getRecords());
                } else {
                    adapter.addData(medicalListData.getData().getRecords());
                }

                // With a total of 23 and a limit of 10, page 2 gives 20 and more loading stays on,
                // while page 3 gives 30 and ends paging.
                if (page * limit >= medicalListData.getData().getTotal()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    // Load-more comes back on here after onRefresh turned it off during the page 1
                    // request.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();

            } else {
                // A null or empty result on page 1 clears the list and shows the empty view. On a
                // later page it changes nothing shown and ends load-more.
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
            // An exception while applying the result is printed and not passed on.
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
        mPresenter.getMedidcalList(body);
    }

    /**
     * 设置空视图
     */
    private void setEmptyView() {
        // Inflated without a parent, so its match-parent params are set here before the adapter
        // shows it in place of the empty list.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无药材～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }
}
