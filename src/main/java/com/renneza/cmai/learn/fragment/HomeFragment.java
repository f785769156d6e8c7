/*
 * Drives the learn home screen: a search box, a grid of search results, a grid of hot diseases and
 * a grid of saved search history. Text changes and the keyboard search action both send the
 * trimmed keyword to the presenter, which answers through showListResult; an empty keyword hides
 * the results and brings back history and hot lists. Only a search started from the keyboard
 * action sets the insert flag, so that its keyword is saved to the history table once results come
 * back non-empty. Tapping any disease clears the box and opens HomeDiseaseActivity with the
 * disease name and id.
 */
package com.renneza.cmai.learn.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.greendao.SearchBean;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.activity.HomeDiseaseActivity;
import com.renneza.cmai.learn.adapter.HomeDiseaseAdapter;
import com.renneza.cmai.learn.adapter.HomeDiseaseHistoryAdapter;
import com.renneza.cmai.learn.bean.DiseaseBean;
import com.renneza.cmai.learn.contract.HomeContract;
import com.renneza.cmai.learn.greendao.LearnSearchDaoUtils;
import com.renneza.cmai.learn.model.HomeModel;
import com.renneza.cmai.learn.presenter.HomePresenter;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View, View.OnClickListener {

    private EditText etSearch;
    /**
     * Last trimmed query; showListResult saves this value, not the one the request was sent with.
     */
    private String keyword = "";
    private RecyclerView recyclerView;
    private HomeDiseaseAdapter adapter;
    /**
     * True only after the keyboard search action; every edit or history tap resets it, so results
     * from typing are never saved to history.
     */
    private boolean insert;

    private LearnSearchDaoUtils searchDaoUtils;
    private List<SearchBean> searchBeanList;

    private LinearLayout linearHistory;
    private RecyclerView recyclerViewHistory;
    private HomeDiseaseHistoryAdapter historyAdapter;
    private TextView tvClear;

    private LinearLayout linearHot;
    private RecyclerView recyclerViewHot;
    private HomeDiseaseAdapter hotAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * All three init methods must finish before any input, because the listeners they attach read
     * fields set by the others, such as historyAdapter in showHistoryView.
     */
    @Override
    protected void initView(View rootView) {
        linearHistory = rootView.findViewById(R.id.linearHistory);
        linearHot = rootView.findViewById(R.id.linearHot);
        tvClear = rootView.findViewById(R.id.tvClear);
        tvClear.setOnClickListener(this);

        initRecyclerView();
        initSearch();
        initDao();

        //获取热门数据列表
        mPresenter.getHotDiseaseList();
    }

    /**
     * History comes from the local store once here; after that, toSearch and the clear button keep
     * this list and the table in step.
     */
    private void initDao() {
        searchDaoUtils = new LearnSearchDaoUtils(getActivity());
        searchBeanList = searchDaoUtils.queryAllSearchBean();

        recyclerViewHistory = rootView.findViewById(R.id.recyclerViewHistory);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerViewHistory.setLayoutManager(gridLayoutManager);
        historyAdapter = new HomeDiseaseHistoryAdapter(R.layout.item_disease_history, searchBeanList);
        recyclerViewHistory.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                keyword = historyAdapter.getItem(position).getName();
                // setText already fires the TextWatcher, which runs the same branch with this
                // keyword; the branch below then repeats it, sending a second request.
                etSearch.setText(keyword);

                if (TextUtils.isEmpty(keyword)) {
                    recyclerView.setVisibility(View.GONE);
                    showHistoryView();
                    linearHot.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    linearHistory.setVisibility(View.GONE);
                    linearHot.setVisibility(View.GONE);
                    mPresenter.getDiseaseList(keyword);
                    insert = false;
                }
            }
        });
        // With no saved searches the history block starts hidden.
        if (searchBeanList != null && searchBeanList.size() > 0) {
            showHistoryView();
        } else {
            linearHistory.setVisibility(View.GONE);
        }
    }

    private void initSearch() {
        etSearch = rootView.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                // An empty or all-space query switches back to the idle view; the results grid is
                // hidden but keeps its old rows.
                if (TextUtils.isEmpty(keyword)) {
                    recyclerView.setVisibility(View.GONE);
                    showHistoryView();
                    linearHot.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    linearHistory.setVisibility(View.GONE);
                    linearHot.setVisibility(View.GONE);

                    mPresenter.getDiseaseList(keyword);
                    insert = false;
                }
                // Keeps the cursor at the end of the text as typed, spaces included.
                etSearch.setSelection(s.length());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false, so the default handling still applies to them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        recyclerView.setVisibility(View.GONE);
                        showHistoryView();
                        linearHot.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        linearHistory.setVisibility(View.GONE);
                        linearHot.setVisibility(View.GONE);
                        mPresenter.getDiseaseList(keyword);
                        insert = true;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Saves a keyword at most once, by an exact, case-sensitive match against the in-memory list.
     * For example, "cold" already present means only the box text is set, and nothing is written.
     */
    private void toSearch(String keyword) {
        for (SearchBean searchBean : searchBeanList) {
            if (keyword.equals(searchBean.getName())) {
                etSearch.setText(keyword);
                return;
            }
        }
        SearchBean searchBean = new SearchBean(keyword);
        // The row goes to the table and to the list used for the history adapter, then the grid is
        // refreshed.
        searchDaoUtils.insertSearch(searchBean);
        searchBeanList.add(searchBean);
        historyAdapter.notifyDataSetChanged();
        // setText fires the TextWatcher again, which resends the query and sets insert to false,
        // so the next result does not save anything.
        etSearch.setText(keyword);
    }

    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Results use two columns, while the hot and history grids use three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomeDiseaseAdapter(R.layout.item_disease, null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing fires the TextWatcher with an empty keyword, so the home view is
                // already reset when the user comes back.
                clearEtSearch();
                Intent intent = new Intent(getActivity(), HomeDiseaseActivity.class);
                intent.putExtra("diseaseName", HomeFragment.this.adapter.getItem(position).getName());
                intent.putExtra("diseaseId", HomeFragment.this.adapter.getItem(position).getId());
                startActivity(intent);
            }
        });


        recyclerViewHot = rootView.findViewById(R.id.recyclerViewHot);
        GridLayoutManager gridLayoutManagerHot = new GridLayoutManager(getActivity(), 3);
        recyclerViewHot.setLayoutManager(gridLayoutManagerHot);
        hotAdapter = new HomeDiseaseAdapter(R.layout.item_disease, null);
        recyclerViewHot.setAdapter(hotAdapter);

        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clearEtSearch();
                Intent intent = new Intent(getActivity(), HomeDiseaseActivity.class);
                intent.putExtra("diseaseName", HomeFragment.this.hotAdapter.getItem(position).getName());
                intent.putExtra("diseaseId", HomeFragment.this.hotAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The hint is set again each time the box is cleared.
     */
    private void clearEtSearch() {
        etSearch.setText("");
        etSearch.setHint("请输入您要搜索的内容");
    }

    /**
     * Only ever shows the history block; hiding it is up to the callers, so an empty history stays
     * hidden.
     */
    private void showHistoryView() {
        if (historyAdapter.getData() != null && historyAdapter.getData().size() > 0) {
            linearHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHotListResult(BaseBeanResult<List<DiseaseBean>> result) {
        // A null result leaves the hot grid untouched.
        if (result != null) {
            if (result.getData() != null && result.getData().size() > 0) {
                hotAdapter.getData().clear();
                hotAdapter.setList(result.getData());
            } else {
                hotAdapter.getData().clear();
            }
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showListResult(BaseBeanResult<List<DiseaseBean>> result) {
        if (result != null) {
            // A non-empty answer replaces the rows, and only then is the keyword saved when insert
            // is set.
            if (result.getData() != null && result.getData().size() > 0) {
                adapter.getData().clear();
                adapter.setList(result.getData());
                if (insert) {
                    toSearch(keyword);
                }
            } else {
                // On no match, the empty placeholder shows in the results grid while history and
                // hot lists reappear beneath it; the results grid itself stays visible.
                adapter.getData().clear();
                setEmptyView(adapter, "未搜索到疾病");
                showHistoryView();
                linearHot.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Clearing wipes the table, the in-memory list and the grid together, so toSearch cannot find
     * stale names afterwards.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvClear) {
            linearHistory.setVisibility(View.GONE);
            searchDaoUtils.deleteAll();
            searchBeanList.clear();
            historyAdapter.notifyDataSetChanged();
        }
    }
}
