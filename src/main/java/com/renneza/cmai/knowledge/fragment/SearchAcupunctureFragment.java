/*
 * Searches acupuncture points by keyword and shows them in a two-column paged grid with
 * pull-to-refresh and load-more. The keyword comes first from the arguments and later from SEARCH
 * events on the RxBus. Each keyword change, each resume and each pull goes through onRefresh back
 * to page 1, while load-more asks for the next page. The presenter answers either through
 * showAcupunctureList, which uses the shared page and limit to decide whether to replace or append
 * rows and whether more remain, or through showErrorTip. A tap opens the detail screen with the
 * item's id and xuewei.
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
import com.renneza.cmai.knowledge.activity.AcupunctureDetailActivity;
import com.renneza.cmai.knowledge.adapter.AcupunctureAdapter;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchAcupunctureContract;
import com.renneza.cmai.knowledge.model.SearchAcupunctureModel;
import com.renneza.cmai.knowledge.presenter.SearchAcupuncturePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchAcupunctureFragment extends BaseFragment<SearchAcupuncturePresenter, SearchAcupunctureModel> implements SearchAcupunctureContract.View, SwipeRefreshLayout.OnRefreshListener {

	private RecyclerView recyclerView;
	private AcupunctureAdapter adapter;
	private SwipeRefreshLayout refresh;
	private List<AcupunctureBean> lists = new ArrayList<>();
	/**
	 * One-based page of the latest request: onRefresh resets it to 1, load-more increments it
	 * before asking, and showErrorTip steps it back after a failed later page.
	 */
	private int page = 1;
	/**
	 * Page size sent with every request; combined with page, it tells when the total has been
	 * reached.
	 */
	private int limit = 10;
	private String keyword = "";

	public static Fragment newInstance(String keyword) {
		SearchAcupunctureFragment fragment = new SearchAcupunctureFragment();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyword);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_search_acupuncture;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override
	protected void initView(View view) {
		// Initial keyword only; a SEARCH event may replace it later.
		keyword = getArguments().getString("keyword");
		initRecyclerView(view);
		// initRecyclerView must run first, because the bus handler calls onRefresh, which uses
		// adapter.
		initRxBus();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches page 1 on every resume, including the first one, so returning from the detail
		// screen reloads the list and drops any pages loaded beyond the first.
		onRefresh();
	}

	private void initRxBus() {
		// Each SEARCH event replaces the keyword and reloads from page 1, discarding rows for the
		// old keyword.
		mRxManager.on(Constants.SEARCH, new Action1<String>() {
			@Override
			public void call(String keyword) {
				SearchAcupunctureFragment.this.keyword = keyword;
				onRefresh();
			}
		});
	}

	private void initRecyclerView(View view) {
		refresh = view.findViewById(R.id.refresh);
		refresh.setOnRefreshListener(this);
		recyclerView = view.findViewById(R.id.recyclerView);
		// Two columns, so each grid row holds two items.
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(manager);
		// Starts with no data; rows arrive only through showAcupunctureList.
		adapter = new AcupunctureAdapter(R.layout.item_acupuncture, null);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				Intent intent = new Intent(getActivity(), AcupunctureDetailActivity.class);
				// The listener's own adapter parameter shadows the field, so the field is reached
				// through the outer class to get typed AcupunctureBean items at the tapped
				// position.
				intent.putExtra("id", SearchAcupunctureFragment.this.adapter.getItem(position).getId());
				intent.putExtra("xuewei", SearchAcupunctureFragment.this.adapter.getItem(position).getXuewei());
				startActivity(intent);
			}
		});
		adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// page is incremented before the request, so the response handler compares against
				// the page just asked for; after page 1 has loaded, this asks for page 2.
				KnowledgeBody body = new KnowledgeBody(++page, limit, keyword);
				mPresenter.getAcupunctureList(body);
			}
		});
		adapter.getLoadMoreModule().setAutoLoadMore(true);
		// Lets load-more fire even when the loaded rows don't fill the screen, so a short first
		// page still triggers the next request until loadMoreEnd stops it.
		adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
	}

	@Override
	public void showAcupunctureList(BaseBeanResult<AcupunctureBean> result) {
		try {
			// The refresh spinner is stopped for every response, whether or not it has rows.
			refresh.setRefreshing(false);
			// An empty result on a later page ends load-more. Only an empty first page clears the
			// list and shows the empty view.
			if (result.getData() == null || result.getData().getRecords() == null || result.getData().getRecords().size() <= 0) {
				if (page == 1) {
					adapter.getData().clear();
					adapter.notifyDataSetChanged();
					adapter.getLoadMoreModule().loadMoreComplete();
					adapter.getLoadMoreModule().loadMoreEnd(true);
					setEmptyView();
				} else {
					adapter.getLoadMoreModule().loadMoreEnd(true);
				}
			} else {
				if (page == 1) {
					adapter.getData().clear();
					// Page 1 replaces whatever was shown, including rows from a previous keyword.
					adapter.setList(result.getData().getRecords());
				} else {
					// Later pages are appended after the rows already loaded.
					adapter.addData(result.getData().getRecords());
				}
				// all records loaded once the fetched pages cover the total
				if (page * limit >= result.getData().getTotal()) {
					adapter.getLoadMoreModule().loadMoreComplete();
					adapter.getLoadMoreModule().loadMoreEnd(true);
				} else {
					// onRefresh switched load-more off, so it is switched back on only while pages
					// remain. With limit 10 and total 25, page 2 gives 20 < 25 and stays enabled;
					// page 3 gives 30 >= 25 and ends load-more in the branch above.
					adapter.getLoadMoreModule().setEnableLoadMore(true);
					adapter.getLoadMoreModule().loadMoreComplete();
				}
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			// An exception is printed and not rethrown, so the list keeps whatever state it
			// reached before the failing step.
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// Resetting page first makes the response replace the list rather than append to it.
		page = 1;
		KnowledgeBody body = new KnowledgeBody(page, limit, keyword);
		// A request still pending for an earlier page or keyword is dropped, and load-more waits
		// until this page is in.
		mPresenter.mRxManage.clear();
		adapter.getLoadMoreModule().setEnableLoadMore(false);
		mPresenter.getAcupunctureList(body);
	}

	private void setEmptyView() {
		// A fresh empty view is inflated every time the first page comes back empty.
		View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
		ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_empty);
		TextView textTip = (TextView) emptyView.findViewById(R.id.tv_empty);
		imageView.setImageResource(R.mipmap.empty_case);
		textTip.setText("暂无针灸～");
		// Match-parent on both axes lets the empty image and tip fill the list area.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		adapter.setEmptyView(emptyView);
	}

	@Override
	public void showLoading(String message) {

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
			// Leaves the rows already loaded in place; only the load-more footer changes.
			adapter.getLoadMoreModule().loadMoreFail();
		}
	}
}
