/*
 * Shows the user's score records as a list that loads page by page. initView sets up the adapter
 * and asks for page 1 with a page size of 10, and each load-more event raises page and asks for
 * the next one. showScoreDetail replaces the list for page 1 and appends for later pages. It ends
 * paging once page times limit reaches the reported total, and shows an empty view when page 1 has
 * no records. showErrorTip steps page back after a failed later page, so a retry asks for the same
 * page again.
 */
package com.renneza.cmai.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.adapter.ScoreAdapter;
import com.renneza.cmai.mine.bean.ScoreDetailBean;
import com.renneza.cmai.mine.contract.ScoreDetailContract;
import com.renneza.cmai.mine.model.ScoreDetailModel;
import com.renneza.cmai.mine.presenter.ScoreDetailPresenter;

public class ScoreDetailActivity extends BaseActivity<ScoreDetailPresenter, ScoreDetailModel> implements ScoreDetailContract.View {

    private RecyclerView recyclerView;
    private ScoreAdapter scoreAdapter;
    /**
     * page is the page last asked for, starting at 1; limit is the fixed page size sent with every
     * request.
     */
    private int page = 1, limit = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("积分明细");

        initRecyclerView();
        // The adapter is built first so that showScoreDetail has a list to fill when the first
        // answer arrives.
        mPresenter.getScoreDetail(page, limit);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        scoreAdapter = new ScoreAdapter(R.layout.item_score, null);
        recyclerView.setAdapter(scoreAdapter);
        scoreAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; showErrorTip lowers it again if that
                // request fails.
                page++;
                mPresenter.getScoreDetail(page, limit);
            }
        });
        // Load-more fires on its own near the list end, even when the first page does not fill the
        // screen.
        scoreAdapter.getLoadMoreModule().setAutoLoadMore(true);//是否自动加载更多
        scoreAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);//如果数据太少的处理方法
    }

    @Override
    public void showScoreDetail(BaseBeanResult<ScoreDetailBean> result) {
        if (result.getData() != null && result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
            if (page == 1) {
                // Page 1 drops whatever was shown before, so a fresh first load never duplicates
                // rows.
                scoreAdapter.getData().clear();
                scoreAdapter.setList(result.getData().getRecords());
            } else {
                scoreAdapter.addData(result.getData().getRecords());
            }
            // With total 25 and limit 10, page 2 gives 20 < 25 and paging goes on, while page 3
            // gives 30 ≥ 25 and paging stops.
            if (page * limit >= result.getData().getTotal()) {
                scoreAdapter.getLoadMoreModule().loadMoreComplete();
                scoreAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                scoreAdapter.getLoadMoreModule().setEnableLoadMore(true);
                scoreAdapter.getLoadMoreModule().loadMoreComplete();
            }
            scoreAdapter.notifyDataSetChanged();
        } else {
            // An empty page 1 shows the empty view. An empty later page ends paging.
            if (page == 1) {
                scoreAdapter.getData().clear();
                scoreAdapter.notifyDataSetChanged();
                scoreAdapter.getLoadMoreModule().loadMoreComplete();
                scoreAdapter.getLoadMoreModule().loadMoreEnd(true);
                setEmptyView();
            } else {
                scoreAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    /**
     * Inflates a new empty layout each time page 1 comes back empty and stretches it to fill the
     * list area.
     */
    private void setEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_base, null);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无积分明细～");
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        scoreAdapter.setEmptyView(view);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed later page is asked for again when load-more is retried.
        if (page > 1) {
            page--;
            scoreAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
