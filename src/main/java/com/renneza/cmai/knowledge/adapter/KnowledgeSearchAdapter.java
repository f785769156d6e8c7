/*
 * Lists SearchBean records from baselib's greendao package by name, each passed through
 * HtmlUtils.getHTMLStr into tvName. Row clicks are left to whoever owns the adapter.
 */
package com.renneza.cmai.knowledge.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.greendao.SearchBean;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.R;

import java.util.List;

public class KnowledgeSearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    public KnowledgeSearchAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBean searchBean) {
        TextView tvName = baseViewHolder.findView(R.id.tvName);
        tvName.setText(HtmlUtils.getHTMLStr(searchBean.getName()));
    }
}
