/*
 * Shows the user's collected medicinal materials in a list, ten per request, refreshed by swiping
 * and extended by scrolling. initView reads the type argument, builds the adapter and asks for
 * page 1. After that, onRefresh resets and the load-more listener advances the page counter that
 * every request sends. showCollectList reads the counter to choose between replacing and appending
 * rows and, from the server total, whether more pages remain. showErrorTip rolls back a failed
 * later page so that a retry asks for it again.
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
import com.renneza.cmai.mine.adapter.CollectMedicalAdapter;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.contract.CollectMedicalContract;
import com.renneza.cmai.mine.model.CollectMedicalModel;
import com.renneza.cmai.mine.presenter.CollectMedicalPresenter;

public class CollectMedicalFragment extends BaseFragment<CollectMedicalPresenter, CollectMedicalModel> implements CollectMedicalContract.View, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private CollectMedicalAdapter adapter;
    /**
     * Page of the latest request, starting at 1 and shared by refresh, load-more and the reply
     * handler.
     */
    private int page = 1;
    /**
     * Requests ask for ten items; the server total divided by this, rounded up, gives the last
     * page.
     */
    private int limit = 10;
    /**
     * Filter forwarded with every request; initView replaces this default with the argument from
     * newInstance.
     */
    private String type = "";

    /**
     * Stores the type argument that initView reads; without it getArguments() is null and initView
     * throws.
     */
    public static Fragment newInstance(String type) {
        CollectMedicalFragment fragment = new CollectMedicalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_medical_collect;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View contentView) {
        type = getArguments().getString("type");
        initRecyclerView(contentView);
        // First request, for page 1, made once the adapter exists, because showCollectList writes
        // into it.
        mPresenter.getCollectList(page, limit, type);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(View view) {
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Starts empty; only showCollectList adds rows.
        adapter = new CollectMedicalAdapter(R.layout.item_medical, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the typed adapter field so that getItem returns the record; the material's
                // name is passed under the "title" key.
                ARouter.getInstance().build("/knowledge/MedicalDetailActivity/")
                        .withString("id", CollectMedicalFragment.this.adapter.getItem(position).getEsId())
                        .withString("title", CollectMedicalFragment.this.adapter.getItem(position).getJsonObj().getName())
                        .navigation();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances page before the request, for example 3 to 4, so the reply is appended.
                mPresenter.getCollectList(++page, limit, type);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is also allowed when the rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }


    @Override
    public void onRefresh() {
        // Back at page 1, the reply replaces the list.
        page = 1;
        mPresenter.getCollectList(page, limit, type);
    }

    private void setEmptyView() {
        // With no parent, the XML root's layout params are lost, so full-size params are set
        // before the view is attached.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无药材～");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showCollectList(BaseBeanResult<CollectBean> baseBeanResult) {
        try {
            // The spinner stops for every reply.
            refresh.setRefreshing(false);
            if (baseBeanResult.getData() != null && baseBeanResult.getData().getRecords() != null && baseBeanResult.getData().getRecords().size() > 0) {
                if (page == 1) {//第一页
                    adapter.getData().clear();
                    adapter.setList(baseBeanResult.getData().getRecords());
                } else {
                    adapter.addData(baseBeanResult.getData().getRecords());
                }
                // Ceiling division: a total of 5 gives (5 + 9) / 10 = 1 page, and a total of 25
                // gives 34 / 10 = 3.
                int pageNum = (baseBeanResult.getData().getTotal().intValue() + limit - 1) / limit; //获取总页数
                // Reaching the last page, for example page 3 of 3, ends load-more. Otherwise it is
                // re-enabled for the next scroll.
                if (page >= pageNum) {
                    adapter.getLoadMoreModule().loadMoreComplete(); //加载完成
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty first reply clears the list and shows the empty view; an empty later
                // reply just ends load-more.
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
            // A failure while applying the reply, such as a null total, is printed and the
            // remaining steps are skipped.
            e.printStackTrace();
        }
    }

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
