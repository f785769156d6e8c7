/*
 * Shows a letter-indexed list of names from a keyword search and posts the one the user taps. The
 * first search runs with an empty keyword when the screen opens; after that every text change and
 * the keyboard's search key send the trimmed text to the presenter's searchFangZhengList. Each
 * result comes back through showSearchList, filledData turns it into sortable entries, and
 * initSort sorts them, builds a fresh adapter and wires the side bar to it. The cancel button
 * closes the screen without posting anything.
 */
package com.renneza.cmai.train.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.adapter.SortListViewAdapter;
import com.renneza.cmai.train.bean.FangZhengBean;
import com.renneza.cmai.train.bean.TrainFilterBean;
import com.renneza.cmai.train.contract.FangZhengContract;
import com.renneza.cmai.train.model.FangZhengSelectModel;
import com.renneza.cmai.train.presenter.FangZhengSelectPresenter;
import com.renneza.cmai.train.sort.CharacterParser;
import com.renneza.cmai.train.sort.PinyinComparator;
import com.renneza.cmai.train.sort.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FangZhengSelectActivity extends BaseActivity<FangZhengSelectPresenter, FangZhengSelectModel> implements FangZhengContract.View, View.OnClickListener {

    private SideBar sideBar;
    private ListView lvSort;
    private SortListViewAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private List<TrainFilterBean> fangzhengFilter = new ArrayList<>();
    private TextView tvCancel;
    private String keyword = "";
    private EditText etSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fang_zheng_select;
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
        setHeadTitle("请选方证");
        sideBar = findViewById(R.id.sideBar);
        lvSort = findViewById(R.id.lvSort);
        // The parser and comparator must exist before the first search result arrives, since
        // filledData and initSort use them.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        initSearch();

        tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);

        // An empty keyword loads the list before anything is typed.
        mPresenter.searchFangZhengList(keyword);
    }

    private void initSearch() {
        etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key resends the current text; the text watcher below already searches
                // on each edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 修改回车键功能
                    keyword = v.getText().toString().trim();
                    mPresenter.searchFangZhengList(keyword);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new request, including one with an empty keyword once the box
                // is cleared.
                keyword = s.toString().trim();
                mPresenter.searchFangZhengList(keyword);
            }
        });
    }

    private List<TrainFilterBean> filledData(List<FangZhengBean> data) {
        List<TrainFilterBean> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // Each entry is indexed by the first letter of its name's pinyin: a pinyin starting
            // with "g" gives "G", one starting with a digit or other non-letter gives "#". An
            // empty or missing pinyin makes substring throw, and the catch in showSearchList then
            // leaves the earlier list on screen.
            TrainFilterBean sortModel = new TrainFilterBean(2);
            sortModel.setName(data.get(i).getName());
            String pinyin = characterParser.getSelling(data.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Called on every result, an empty one with the empty list. It rebuilds the adapter and sets
     * the side bar listener again, so both always refer to the latest list.
     */
    private void initSort(List<TrainFilterBean> mSortList) {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // The touched letter is looked up in the current adapter; -1 means no entry starts
                // with it, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvSort.setSelection(position);
                }

            }
        });
        // 根据a-z进行排序源数据
        Collections.sort(mSortList, pinyinComparator);
        // Sorting happens in place before the adapter is built, so adapter positions follow the
        // sorted order that the side bar lookup relies on.
        adapter = new SortListViewAdapter(this, mSortList);
        lvSort.setAdapter(adapter);
        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped name is posted under FANG_ZHENG and the screen closes, handing the
                // pick to whichever listener registered for that key.
                String name = adapter.getItem(position).getName();
                mRxManager.post(Constants.FANG_ZHENG, name);
                finish();
            }
        });
    }

    @Override
    public void showSearchList(BaseBeanResult<List<FangZhengBean>> result) {
        // Any exception here, including one from a null result, is printed and leaves the list as
        // it was.
        try {
            // fangzhengFilter is cleared each time only to serve as the empty list handed to
            // initSort.
            fangzhengFilter.clear();
            // A null or empty result shows the empty list, so no earlier entry can be picked.
            if (result.getData() != null && result.getData().size() > 0) {
                List<TrainFilterBean> list = filledData(result.getData());
                initSort(list);
            } else {
                initSort(fangzhengFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvCancel) {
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
}
