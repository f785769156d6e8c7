/*
 * Shows a list of RecordsBean entries, writing each record's name, chufang and gongnengzhuzhi text
 * into three TextViews after passing each through HtmlUtils.getHTMLStr. Implementing
 * LoadMoreModule turns on BaseQuickAdapter's load-more support for the list.
 */
package com.renneza.cmai.knowledge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.R;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.bean.ReipeBean;

import java.util.List;

public class ReipeAdapter extends BaseQuickAdapter<ReipeBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {


    public ReipeAdapter(int layoutResId, @Nullable List<ReipeBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,final ReipeBean.RecordsBean item) {

        // The view ids come from the baselib R class, so the layout passed to the constructor must
        // contain tvTitle, tvChufangContent and tvGongnengContent.
        baseViewHolder.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(item.getName()));
        baseViewHolder.setText(R.id.tvChufangContent, HtmlUtils.getHTMLStr(item.getChufang()));
        baseViewHolder.setText(R.id.tvGongnengContent, HtmlUtils.getHTMLStr(item.getGongnengzhuzhi()));

    }
}
