/*
 * Shows book search results for one keyword as a paged grid with pull-to-refresh and load-more.
 * The keyword comes from the arguments set in newInstance and is replaced by each string posted on
 * the search bus. onRefresh resets paging and asks the presenter for page 1, and the load-more
 * listener asks for the next page. The presenter answers through showBookList or showErrorTip,
 * which read the shared page counter to decide between replacing and appending and whether more
 * pages remain. Tapping a book opens its detail screen.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.activity.BookDetailActivity;
import com.renneza.cmai.knowledge.adapter.BookAdapter;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchBookContract;
import com.renneza.cmai.knowledge.model.SearchBookModel;
import com.renneza.cmai.knowledge.presenter.SearchBookPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 搜索 书籍
 */
public class SearchBookFragment extends BaseFragment<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View, SwipeRefreshLayout.OnRefreshListener {

    private List<BookBean> lists = new ArrayList<>();

    /**
     * Page last requested, starting at 1. It is shared by refresh, load-more, the error callback
     * and showBookList, which reads it to tell a first page from a later one.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and used with page to tell when the last page is reached.
     */
    private int limit = 10;
    /**
     * Search text sent with every request. initView sets it from the arguments, and each search
     * bus event replaces it.
     */
    private String keyword = "";

    //控件
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private BookAdapter adapter;

    /**
     * initView calls getString on getArguments() without a check, so the fragment has to be
     * created here for the keyword to be present.
     */
    public static Fragment newInstance(String keyword) {
        SearchBookFragment fragment = new SearchBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_book;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView) {
        keyword = getArguments().getString("keyword");
        initRecyclerView(rootView);
        initRxBus();
    }

    @Override
    public void onResume() {
        // Reloads from page 1 on every resume, including the first display and each return from
        // the detail screen.
        super.onResume();
        onRefresh();
    }

    private void initRxBus() {
        // Each string posted under Constants.SEARCH becomes the new keyword and restarts paging
        // from page 1 through onRefresh.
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
        // Three books per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with no data; rows arrive later through showBookList.
        adapter = new BookAdapter(R.layout.item_book, null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                // The detail screen gets the item's routing id under the key hid and its name
                // under the key name.
                intent.putExtra("hid", adapter.getItem(position).getRoutingId());
                intent.putExtra("name", adapter.getItem(position).getName());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment, so page already holds the requested number when showBookList or
                // showErrorTip runs; from page 1 this asks for page 2.
                KnowledgeBody body = new KnowledgeBody(++page, limit, keyword);
                mPresenter.getBookList(body);
            }
        });
        // Load-more fires by itself when the list scrolls to its end, even when the rows do not
        // fill the screen.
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
    public void showBookList(BaseBeanResult<BookBean> bookListData) {
        try {
            // The spinner stops for every result, whether it is empty or not.
            refresh.setRefreshing(false);
            if (bookListData.getData() != null && bookListData.getData().getRecords() != null && bookListData.getData().getRecords().size() > 0) {
                // Page 1 replaces what is shown, which also drops rows from an earlier keyword;
                // later pages append.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.setList(bookListData.getData().getRecords());
                } else {
                    adapter.addData(bookListData.getData().getRecords());
                }

                // Paging ends once the requested pages cover the total. With a total of 25 and a
                // limit of 10, page 2 gives 20 and keeps load-more on, while page 3 gives 30 and
                // ends it.
                if (page * limit >= bookListData.getData().getTotal()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    // Turns load-more back on, since onRefresh switched it off while page 1 was
                    // pending.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();

            } else {
                // A null or empty result clears the list and shows the empty view only on page 1.
                // An empty later page leaves what is shown unchanged and ends load-more.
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
            // Any exception while updating the list is printed and otherwise dropped.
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
        mPresenter.getBookList(body);
    }

    /**
     * 设置空视图
     */
    private void setEmptyView() {
        // Inflated without a parent, so it gets match-parent layout params by hand before the
        // adapter shows it in place of the empty list.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无书籍～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

}
