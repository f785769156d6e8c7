/*
 * Lists ReipeInnerBean items as title and content pairs, and passes each string through
 * HtmlUtils.getHTMLStr before it is set.
 */
package com.renneza.cmai.knowledge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.ReipeInnerBean;

import java.util.List;

public class ReipeDetailAdapter extends BaseQuickAdapter<ReipeInnerBean, BaseViewHolder> {
    public ReipeDetailAdapter(int layoutResId, @Nullable List<ReipeInnerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReipeInnerBean item) {
        // The layout given to the constructor must hold tvTitle and tvContent, which are resolved
        // here through this module's R class.
        helper.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(item.getTitle()));
        helper.setText(R.id.tvContent, HtmlUtils.getHTMLStr(item.getDesc()));
    }
}
