/*
 * Binds each MedicalBean in a list to a row, writing its medical notes text into the tvDesc view.
 */
package com.renneza.cmai.learn.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;

import java.util.List;

public class AnliAdapter extends BaseQuickAdapter<FangZhengDetailBean.MedicalBean, BaseViewHolder> {
    public AnliAdapter(int layoutResId, @Nullable List<FangZhengDetailBean.MedicalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FangZhengDetailBean.MedicalBean item) {
        baseViewHolder.setText(R.id.tvDesc, item.getMedicalNotes());
    }
}
