/*
 * Binds each DiseaseBean to a row that shows its name in tvDiseaseName, writing an empty string
 * when the name is missing.
 */
package com.renneza.cmai.learn.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.bean.DiseaseBean;

import java.util.List;

public class HomeDiseaseAdapter extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {
    public HomeDiseaseAdapter(int layoutResId, @Nullable List<DiseaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiseaseBean item) {
        // TextUtils.isEmpty covers both null and "". Setting "" in the other branch clears text
        // left over from the row's previous item when the view is recycled.
        if (!TextUtils.isEmpty(item.getName())) {
            baseViewHolder.setText(R.id.tvDiseaseName, item.getName());
        } else {
            baseViewHolder.setText(R.id.tvDiseaseName, "");
        }

    }
}
