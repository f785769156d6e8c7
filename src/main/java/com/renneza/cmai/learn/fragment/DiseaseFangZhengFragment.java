/*
 * Lists the medical cases of one disease, which arrive as fragment arguments rather than from the
 * presenter. newInstance packs the case list and the disease name into a Bundle, and initView
 * unpacks them and fills an AnliAdapter. When the list is null or empty, an empty placeholder is
 * shown instead. Tapping a case routes through ARouter to the case detail screen with that case's
 * id and the disease name.
 */
package com.renneza.cmai.learn.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.adapter.AnliAdapter;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;
import com.renneza.cmai.learn.contract.DiseaseDescContract;
import com.renneza.cmai.learn.model.DiseaseDescModel;
import com.renneza.cmai.learn.presenter.DiseaseDescPresenter;

import java.util.ArrayList;
import java.util.List;

public class DiseaseFangZhengFragment extends BaseFragment<DiseaseDescPresenter, DiseaseDescModel> implements DiseaseDescContract.View {

    private AnliAdapter anliAdapter;
    private RecyclerView recyclerView;
    private ArrayList<FangZhengDetailBean.MedicalBean> anliList;
    private String diseaseName = "";

    /**
     * The cast requires the caller to pass an ArrayList (or null) whose MedicalBean items are
     * Parcelable; any other List type fails here with a ClassCastException.
     */
    public static Fragment newInstance(List<FangZhengDetailBean.MedicalBean> anliList, String diseaseName) {
        Fragment fragment = new DiseaseFangZhengFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("anliList", (ArrayList<? extends Parcelable>) anliList);
        bundle.putString("diseaseName", diseaseName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_fangzheng_desc;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View rootView) {
        // The keys "anliList" and "diseaseName" must match those written in newInstance.
        anliList = getArguments().getParcelableArrayList("anliList");
        diseaseName = getArguments().getString("diseaseName");

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The adapter starts with no data; rows are set below, only after the click listener is
        // attached.
        anliAdapter = new AnliAdapter(R.layout.item_anli, null);
        recyclerView.setAdapter(anliAdapter);

        anliAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Builds the route from the tapped row's id and this fragment's disease name, both
                // as string extras.
                ARouter.getInstance().build("/learn/AnLiDetailActivity/")
                        .withString("anliId", anliAdapter.getItem(position).getId())
                        .withString("diseaseName", diseaseName)
                        .navigation();
            }
        });

        // Null covers a fragment created without the list; an empty list gets the same placeholder
        // message as a missing one.
        if (anliList != null && anliList.size() > 0) {
            anliAdapter.setList(anliList);
        } else {
            setEmptyView(anliAdapter, "暂无医案");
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

}
