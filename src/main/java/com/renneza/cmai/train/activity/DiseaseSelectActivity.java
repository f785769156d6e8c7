/*
 * Lets the user pick one of six fixed labels from a three-column grid and one disease name found
 * by keyword search, then posts both as one string and closes. Typed text goes to the presenter's
 * getDiseaseList, and showListResult fills the result list below the search box. The select flag
 * is shared by the text watcher, the search key handler, the result click and the keyboard
 * listener: it blocks the search that writing the chosen name would start, and is reset once the
 * keyboard hides. Both values can arrive preset through the launching intent.
 */
package com.renneza.cmai.train.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.ToastUtil;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.adapter.LjSelectAdapter;
import com.renneza.cmai.train.adapter.SearchDiseaseAdapter;
import com.renneza.cmai.train.bean.DiseaseBean;
import com.renneza.cmai.train.contract.DiseaseSelectContract;
import com.renneza.cmai.train.model.DiseaseSelectModel;
import com.renneza.cmai.train.presenter.DiseaseSelectPresenter;

import java.util.ArrayList;
import java.util.List;

public class DiseaseSelectActivity extends BaseActivity<DiseaseSelectPresenter, DiseaseSelectModel> implements DiseaseSelectContract.View, View.OnClickListener {

    private List<String> liujingList = new ArrayList<>();
    private RecyclerView recyclerView;
    private LjSelectAdapter adapter;
    private TextView tvReset, tvSure;
    private String liujing;
    private EditText etSearch;
    private String keyword = "";
    private RecyclerView recyclerViewDisease;
    private SearchDiseaseAdapter diseaseAdapter;
    private boolean select;//是否选择病名 true选择
    private String jiBing = "";//病名

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // Either extra may be absent and leave null; the later checks use TextUtils.isEmpty, which
        // treats null like an empty string.
        liujing = this.getIntent().getStringExtra("liuJing");
        jiBing = this.getIntent().getStringExtra("disease");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disease_select;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle("辨病选择");
        // These calls only attach listeners, so diseaseAdapter being created in initDisease after
        // initSearch does no harm: the watchers run only once the user types.
        initLiuJingBean();
        initSearch();
        initDisease();

        tvReset = findViewById(R.id.tvReset);
        tvReset.setOnClickListener(this);
        tvSure = findViewById(R.id.tvSure);
        tvSure.setOnClickListener(this);
    }

    private void initDisease() {
        recyclerViewDisease = findViewById(R.id.recyclerViewDisease);
        diseaseAdapter = new SearchDiseaseAdapter(R.layout.item_disease_search, null);
        recyclerViewDisease.setAdapter(diseaseAdapter);
        diseaseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // select is set before setText, so the text watcher returns at once and the chosen
                // name is not sent out as a new search.
                select = true;
                jiBing = diseaseAdapter.getItem(position).getName();
                etSearch.setText(jiBing);
                // The hits are emptied and hidden so the name now in the box reads as the choice,
                // not as a query with results under it.
                diseaseAdapter.getData().clear();
                diseaseAdapter.notifyDataSetChanged();
                recyclerViewDisease.setVisibility(View.GONE);
            }
        });
    }

    private void initSearch() {
        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (select) {//已经选择
                    return;
                }
                keyword = s.toString().trim();
                // A cleared box, whether by the user, the reset button or the keyboard listener,
                // empties and hides the list instead of sending an empty query.
                if (TextUtils.isEmpty(keyword)) {
                    diseaseAdapter.getData().clear();
                    diseaseAdapter.notifyDataSetChanged();
                    recyclerViewDisease.setVisibility(View.GONE);
                } else {
                    recyclerViewDisease.setVisibility(View.VISIBLE);
                    mPresenter.getDiseaseList(keyword);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key is handled like the text watcher; true consumes the
                // action, while false for other actions or after a pick leaves the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 修改回车键功能
                    if (select) {//已经选择
                        return false;
                    }
                    keyword = v.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        diseaseAdapter.getData().clear();
                        diseaseAdapter.notifyDataSetChanged();
                        recyclerViewDisease.setVisibility(View.GONE);
                    } else {
                        recyclerViewDisease.setVisibility(View.VISIBLE);
                        mPresenter.getDiseaseList(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        KeyboardUtils.registerSoftInputChangedListener((Activity) mContext, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height below 200 is taken as the keyboard closing. Closing it without a pick
                // clears the half-typed keyword, which through the watcher hides the list; closing
                // it after a pick keeps the name and only resets select, so later typing searches
                // again.
                if (height < 200) {
                    if (!select) {
                        etSearch.setText("");
                    } else {
                        select = false;
                    }
                }
            }
        });
    }

    private void initLiuJingBean() {
        liujingList.add("太阳病");
        liujingList.add("阳明病");
        liujingList.add("少阳病");
        liujingList.add("太阴病");
        liujingList.add("少阴病");
        liujingList.add("厥阴病");

        recyclerView = findViewById(R.id.recyclerView);
        // Three columns give the six labels two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new LjSelectAdapter(R.layout.item_lj, liujingList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                liujing = DiseaseSelectActivity.this.adapter.getItem(position);
                DiseaseSelectActivity.this.adapter.setSelectPos(position);
            }
        });
        // Restores the highlight for a label passed in through the intent by matching its text
        // against the six entries; with no match nothing is highlighted.
        if (!TextUtils.isEmpty(liujing)) {
            for (int i = 0; i < liujingList.size(); i++) {
                String name = liujingList.get(i);
                if (liujing.equals(name)) {
                    adapter.setSelectPos(i);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvReset) {
            // Reset clears both picks and the highlight, -1 matching no grid position. Clearing
            // the text also empties the result list through the watcher unless select is still
            // set.
            jiBing = "";
            liujing = "";
            adapter.setSelectPos(-1);
            etSearch.setText("");
        } else if (view.getId() == R.id.tvSure) {
            // Both picks are required; each missing one shows its own toast and keeps the screen
            // open.
            if (TextUtils.isEmpty(liujing)) {
                ToastUtil.showTextToas(mContext, "请选择六经辨病");
                return;
            }
            if (TextUtils.isEmpty(jiBing)) {
                ToastUtil.showTextToas(mContext, "请选择疾病名称");
                return;
            }
            // The values are joined with a hyphen, so a label L and a name N post "L-N" under
            // BIAN_BING for whoever listens before the screen closes.
            mRxManager.post(Constants.BIAN_BING, liujing + "-" + jiBing);
            finish();
        }
    }

    @Override
    public void showErrorTip(String message) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showListResult(BaseBeanResult<List<DiseaseBean>> result) {
        // A null result is ignored. Otherwise old hits are dropped first, so an empty or missing
        // list hides the view and leaves no stale entries behind.
        if (result != null) {
            diseaseAdapter.getData().clear();
            if (result.getData() != null && result.getData().size() > 0) {
                diseaseAdapter.setList(result.getData());
                recyclerViewDisease.setVisibility(View.VISIBLE);
            } else {
                recyclerViewDisease.setVisibility(View.GONE);
            }
            diseaseAdapter.notifyDataSetChanged();
        }
    }
}
