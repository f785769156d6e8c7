/*
 * Shows one block of disease description text, passed in as a fragment argument, in a single
 * TextView; the presenter is wired to the shared model, but the view callbacks do nothing.
 */
package com.renneza.cmai.learn.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renneza.cmai.baselib.base.BaseFragment;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.contract.DiseaseDescContract;
import com.renneza.cmai.learn.model.DiseaseDescModel;
import com.renneza.cmai.learn.presenter.DiseaseDescPresenter;

public class DiseaseDescFragment extends BaseFragment<DiseaseDescPresenter, DiseaseDescModel> implements DiseaseDescContract.View {

    private TextView tvDesc;
    private String detail = "";

    /**
     * Stores the text under the "detail" key, which initView reads back, so both keys must stay
     * identical.
     */
    public static Fragment newInstance(String detail) {
        Fragment fragment = new DiseaseDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_disease_desc;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * getArguments() is null when the fragment was not created through newInstance, and then this
     * line throws.
     */
    @Override
    protected void initView(View rootView) {
        detail = getArguments().getString("detail");
        tvDesc = rootView.findViewById(R.id.tvDesc);
        tvDesc.setText(detail);
    }

    /**
     * The loading and error callbacks are left empty, so presenter feedback has no visible effect
     * on this screen.
     */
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
