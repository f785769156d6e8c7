package com.renneza.cmai.baselib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renneza.cmai.baselib.R;

/**
 * Base of every page fragment. The first onCreateView inflates getLayoutResource() into rootView,
 * creates mPresenter and mModel from the generic arguments, then calls initPresenter() and
 * initView(rootView). rootView is kept for the fragment's life, so a page that a ViewPager drops
 * and shows again gets the same views back without a second initView.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    protected View rootView;
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getLayoutResource(), container, false);
        mRxManager = new RxManager();
        mPresenter = TypeArgs.newInstance(this, BaseFragment.class, 0);
        mModel = TypeArgs.newInstance(this, BaseFragment.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView(rootView);
        return rootView;
    }

    protected abstract int getLayoutResource();

    /**
     * Usually mPresenter.setVM(this, mModel).
     */
    public abstract void initPresenter();

    protected abstract void initView(View rootView);

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Gives the adapter the empty_base view (the empty_case picture above msg), shown while the
     * adapter has no items.
     */
    public void setEmptyView(BaseQuickAdapter<?, ?> adapter, String msg) {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_base, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.empty_case);
        tvEmpty.setText(msg);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
