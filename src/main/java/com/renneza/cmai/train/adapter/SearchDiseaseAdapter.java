/*
 * Lists DiseaseBean search results, binding each item's name into one text view of the row layout
 * passed to the constructor. No selection or click state is kept here.
 */
package com.renneza.cmai.train.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.DiseaseBean;

import java.util.List;

public class SearchDiseaseAdapter extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {
    public SearchDiseaseAdapter(int layoutResId, List<DiseaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseBean item) {
        helper.setText(R.id.tvDiseaseName, item.getName());
    }
}
