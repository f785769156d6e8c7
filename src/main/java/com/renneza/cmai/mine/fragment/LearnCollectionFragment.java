/*
 * Lists the user's collected learning items, grouped by a disease name, and filters the list by
 * the text in a search box. The `keyword` field is the shared state: text edits, the keyboard
 * search action and swipe-to-refresh all send it to the presenter. Each answer replaces the whole
 * list in `showCollectResult`, with no paging. Tapping an inner item opens the case detail screen
 * for that item.
 */
package com.renneza.cmai.mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.listener.OnInnerClickListener;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.adapter.LearnAdapter;
import com.renneza.cmai.mine.bean.CollectLearnBean;
import com.renneza.cmai.mine.contract.LearnCollectionContract;
import com.renneza.cmai.mine.model.LearnCollectionModel;
import com.renneza.cmai.mine.presenter.LearnCollectionPresenter;

import java.util.List;

public class LearnCollectionFragment extends BaseFragment<LearnCollectionPresenter, LearnCollectionModel>
        implements LearnCollectionContract.View, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    private EditText etSearch;
    /**
     * The last trimmed search text. Pull-to-refresh resends it, so a refresh keeps the current
     * filter.
     */
    private String keyword = "";
    private LearnAdapter learnAdapter;

    public static Fragment newInstance() {
        return new LearnCollectionFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_learn_collection;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView) {
        // The adapter and refresh layout must exist before the first request, because the result
        // handlers use both.
        initRecyclerView();
        mPresenter.getCollectLearnList(keyword);

        // The search listeners are attached after the first request, so that request uses the
        // starting keyword.
        initSearch();
    }

    private void initSearch() {
        etSearch = (EditText) rootView.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, one per keystroke. Trimming means "  ab " is sent as
                // "ab".
                keyword = s.toString().trim();
                mPresenter.getCollectLearnList(keyword);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key sends the same trimmed text again, and returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击了搜索的处理
                    keyword = v.getText().toString().trim();
                    mPresenter.getCollectLearnList(keyword);
                    return true;
                }
                // Any other editor action is left to the default handling.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        refresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // The adapter starts with no rows; rows arrive only through `showCollectResult`.
        learnAdapter = new LearnAdapter(R.layout.item_learn, null);
        recyclerView.setAdapter(learnAdapter);

        learnAdapter.setOnInnerClickListener(new OnInnerClickListener() {
            @Override
            public void onInnerItemClick(int position, int subposition) {
                // `position` picks the group row and `subposition` picks the note within that
                // row's `getMedicalNotesList()`. The note's id and the group's `getJibing()` are
                // sent to the detail screen.
                ARouter.getInstance()
                        .build("/learn/AnLiDetailActivity/")
                        .withString("anliId", learnAdapter.getItem(position).getMedicalNotesList().get(subposition).getId())
                        .withString("diseaseName", learnAdapter.getItem(position).getJibing())
                        .navigation();
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        // On an error the spinner stops and the current rows are kept.
        refresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.getCollectLearnList(keyword);
    }

    @Override
    public void showCollectResult(BaseBeanResult<List<CollectLearnBean>> result) {
        try {
            refresh.setRefreshing(false);
            if (result.getData() != null && result.getData().size() > 0) {
                // The whole list is replaced on each answer, since this screen has no paging.
                learnAdapter.setList(result.getData());
                learnAdapter.notifyDataSetChanged();
            } else {
                // A null or empty answer clears the rows and shows the empty view.
                learnAdapter.getData().clear();
                learnAdapter.notifyDataSetChanged();
                setEmptyView();
            }
        } catch (Exception e) {
            // Any exception, such as a null result, is only printed and not rethrown.
            e.printStackTrace();
        }
    }

    private void setEmptyView() {
        // A new empty view is inflated on each call and set on the adapter.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.empty_case);
        tv_empty.setText("暂无收藏记录");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        learnAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
