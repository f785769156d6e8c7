/*
 * Binds each stored search-history SearchBean to a row that shows its name in tvDiseaseName. A
 * missing name becomes an empty string.
 */
package com.renneza.cmai.learn.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.greendao.SearchBean;
import com.renneza.cmai.learn.R;

import java.util.List;

public class HomeDiseaseHistoryAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public HomeDiseaseHistoryAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBean item) {
        // A null or empty name writes "" so a recycled row does not keep the previous entry's
        // text.
        if (!TextUtils.isEmpty(item.getName())) {
            baseViewHolder.setText(R.id.tvDiseaseName, item.getName());
        } else {
            baseViewHolder.setText(R.id.tvDiseaseName, "");
        }

    }
}
