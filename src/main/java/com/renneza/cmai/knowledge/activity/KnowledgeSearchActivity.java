/*
 * Search screen that records typed keywords in a locally stored history and opens
 * SearchResultActivity for the chosen keyword. The history is loaded once from SearchDaoUtils into
 * searchBeanList, and that same list instance backs both adapters: the history grid and the second
 * list. Any change to the list must therefore be followed by notifyDataSetChanged on both
 * adapters. Searching from the keyboard, tapping a history cell or tapping a list item all start
 * the result screen, with the keyword in the "keyword" extra. Only the keyboard path adds to the
 * history.
 */
package com.renneza.cmai.knowledge.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.greendao.SearchBean;
import com.renneza.cmai.baselib.greendao.SearchDaoUtils;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.KnowledgeSearchAdapter;
import com.renneza.cmai.knowledge.adapter.SearchResultAdapter;
import com.renneza.cmai.knowledge.contract.KnowledgeSearchContract;
import com.renneza.cmai.knowledge.model.KnowledgeSearchModel;
import com.renneza.cmai.knowledge.presenter.KnowledgeSearchPresenter;

import java.util.List;

public class KnowledgeSearchActivity
        extends BaseActivity<KnowledgeSearchPresenter, KnowledgeSearchModel>
        implements KnowledgeSearchContract.View {
    private TextView tvCancel;
    private ImageView ivDelete;
    private EditText etSearch;
    private LinearLayout linearHistory;
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewHistory;
    private SearchResultAdapter adapter;
    private KnowledgeSearchAdapter knowledgeSearchAdapter;
    private SearchDaoUtils searchDaoUtils;
    /**
     * Shared backing list of both adapters; change it in place rather than replacing it, or the
     * adapters would keep showing the old list.
     */
    private List<SearchBean> searchBeanList;
    /**
     * Holds the last keyword chosen through any of the three entry paths.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_search;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected boolean hasHeadTitle() {
        return false;
    }

    @Override
    public void initView() {
        tvCancel = findViewById(R.id.tvCancel);
        ivDelete = findViewById(R.id.ivDelete);
        etSearch = findViewById(R.id.etSearch);
        linearHistory = findViewById(R.id.linearHistory);

        // initDao must come first because it loads searchBeanList, which initRecyclerView passes
        // to the second adapter; in the other order that adapter would receive null.
        initDao();
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored history, then the in-memory list that both adapters hold, and
                // refreshes both.
                searchDaoUtils.deleteAll();
                searchBeanList.clear();
                knowledgeSearchAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so "  abc " is stored and searched as "abc".
                    keyword = v.getText().toString().trim();
                    // A blank field is no search: nothing is stored or opened.
                    if (TextUtils.isEmpty(keyword)) {
                        return true;
                    }
                    // The keyword is recorded before the result screen opens, so the history
                    // already shows it when the user comes back.
                    toSearch(keyword);
                    Intent intent = new Intent(mContext, SearchResultActivity.class);
                    intent.putExtra("keyword", keyword);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new SearchResultAdapter(R.layout.item_search_result, searchBeanList);
        recyclerView.setAdapter(adapter);
        // The listener's adapter argument is this same adapter, so the cast reads the tapped
        // history entry. Its name opens the results without touching the history.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                keyword = ((SearchBean) adapter.getItem(position)).getName();
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
    }


    private void initDao() {
        searchDaoUtils = new SearchDaoUtils(this);
        searchBeanList = searchDaoUtils.queryAllSearchBean();

        recyclerViewHistory = findViewById(R.id.recyclerViewHistory);
        // Shows the history as a grid of three columns.
        recyclerViewHistory.setLayoutManager(new GridLayoutManager(mContext, 3));
        knowledgeSearchAdapter = new KnowledgeSearchAdapter(R.layout.item_search_history,
                searchBeanList);
        recyclerViewHistory.setAdapter(knowledgeSearchAdapter);
        knowledgeSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchBean searchBean = knowledgeSearchAdapter.getItem(position);
                keyword = searchBean.getName();
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds the keyword to the history only when no stored entry has exactly the same name, found
     * by a linear scan with case-sensitive equals. Example: with history ["a", "b"], searching "b"
     * stores nothing, while "c" is inserted into the store, appended to the shared list, and
     * refreshed in both adapters. In either case the field is set to the trimmed keyword.
     */
    private void toSearch(String keyword) {
        boolean contains = false;
        for (SearchBean searchBean : searchBeanList) {
            if (keyword.equals(searchBean.getName())) {
                contains = true;
                break;
            }
        }

        if (!contains) {
            SearchBean searchBean = new SearchBean(keyword);
            searchDaoUtils.insertSearch(searchBean);
            searchBeanList.add(searchBean);
            knowledgeSearchAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            etSearch.setText(keyword);
        } else {
            etSearch.setText(keyword);
            return;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
