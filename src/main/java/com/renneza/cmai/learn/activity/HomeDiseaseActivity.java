/*
 * Lists the prescription groups of one disease in a pull-to-refresh list. initView fetches the
 * groups by diseaseId, a pull repeats the same request, and showFangZhengList replaces the
 * adapter's contents. Tapping an inner item opens HomeDiseaseFangZhengActivity with the group's
 * tab name and the tapped entry's name. Tapping a child view of a group opens
 * HomeDiseaseDescActivity with that group's tab name, which that screen uses to pick its starting
 * tab.
 */
package com.renneza.cmai.learn.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.renneza.cmai.baselib.base.BaseActivity;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.listener.OnInnerItemClickListener;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.adapter.FangZhengAdapter;
import com.renneza.cmai.learn.bean.FangZhengBean;
import com.renneza.cmai.learn.contract.HomeDiseaseContract;
import com.renneza.cmai.learn.model.HomeDiseaseModel;
import com.renneza.cmai.learn.presenter.HomeDiseasePresenter;

import java.util.List;

public class HomeDiseaseActivity extends BaseActivity<HomeDiseasePresenter, HomeDiseaseModel> implements HomeDiseaseContract.View, SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout refresh;
    private RecyclerView recyclerView;
    /**
     * Only diseaseId has an empty default, and both are overwritten from the Intent in
     * doBeforeSetcontentView.
     */
    private String diseaseName,diseaseId = "";
    private FangZhengAdapter adapter;
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        diseaseName = getIntent().getStringExtra("diseaseName");
        diseaseId = getIntent().getStringExtra("diseaseId");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_home_disease;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTitle(diseaseName);
        setToolBarViewStubText("疾病说明", R.color.dark_brown_6D).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,HomeDiseaseDescActivity.class);
                intent.putExtra("diseaseName",diseaseName);
                startActivity(intent);
            }
        });
        initRecyclerView();
        mPresenter.getFangZhengList(diseaseId);
    }

    private void initRecyclerView(){
        refresh = (SwipeRefreshLayout)findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        // The adapter starts without data; rows appear once showFangZhengList delivers the first
        // result.
        adapter = new FangZhengAdapter(R.layout.item_fangzheng,null);
        recyclerView.setAdapter(adapter);
        adapter.setOnInnerItemClickListener(new OnInnerItemClickListener() {
            @Override
            public void onInnerItemClick(int outerPos, int innerPos) {
                Intent intent = new Intent(mContext,HomeDiseaseFangZhengActivity.class);
                intent.putExtra("diseaseName",diseaseName);
                // outerPos selects the group, and innerPos indexes that group's getDataJfList, so
                // both must come from the same adapter contents.
                intent.putExtra("liuJing",adapter.getItem(outerPos).getTabName());
                intent.putExtra("fangzheng",adapter.getItem(outerPos).getDataJfList().get(innerPos).getName());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext,HomeDiseaseDescActivity.class);
                intent.putExtra("diseaseName",diseaseName);
                // The outer class is named here because the listener's own parameter is also
                // called adapter and hides the field.
                intent.putExtra("liuJing",HomeDiseaseActivity.this.adapter.getItem(position).getTabName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showFangZhengList(BaseBeanResult<List<FangZhengBean>> listBaseBeanResult) {
        // The refresh spinner is stopped before the result is checked, so it also stops when the
        // result is null.
        refresh.setRefreshing(false);
        if (listBaseBeanResult != null){
            // A null or empty list clears the rows instead of keeping old ones, while a null
            // result leaves the list untouched.
            if (listBaseBeanResult.getData() != null && listBaseBeanResult.getData().size() > 0){
                adapter.getData().clear();
                adapter.setList(listBaseBeanResult.getData());
            }else {
                adapter.getData().clear();
            }
            // A single notify covers both branches, since each of them changes the adapter's data
            // list directly.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getFangZhengList(diseaseId);
    }
}
