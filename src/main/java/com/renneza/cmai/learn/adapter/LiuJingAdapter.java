/*
 * Binds each LiuJingBingBean to a grid cell and writes its name into tvDiseaseName.
 * FangZhengAdapter uses it for the nested grid inside each row.
 */
package com.renneza.cmai.learn.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.bean.FangZhengBean;

import java.util.List;

public class LiuJingAdapter extends BaseQuickAdapter<FangZhengBean.LiuJingBingBean, BaseViewHolder> {
    public LiuJingAdapter(int layoutResId, @Nullable List<FangZhengBean.LiuJingBingBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FangZhengBean.LiuJingBingBean item) {
        // Unlike the disease adapters, this passes the name straight through without an empty
        // check.
        baseViewHolder.setText(R.id.tvDiseaseName, item.getName());
    }
}
