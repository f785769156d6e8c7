/*
 * Binds case search records into a load-more list. It fills the title, getZhusu and getXianbingshi
 * text views, passing each value through HtmlUtils.getHTMLStr first.
 */
package com.renneza.cmai.knowledge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.R;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.bean.CaseBean;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<CaseBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public CaseAdapter(int layoutResId, @Nullable List<CaseBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CaseBean.RecordsBean recordsBean) {
        // Ids come from the baselib R class, so the row layout must define tvTitle, tvZzfzContent
        // and tvXbsContent.
        baseViewHolder.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(recordsBean.getTitle()));
        baseViewHolder.setText(R.id.tvZzfzContent, HtmlUtils.getHTMLStr(recordsBean.getZhusu()));
        baseViewHolder.setText(R.id.tvXbsContent, HtmlUtils.getHTMLStr(recordsBean.getXianbingshi()));
    }
}
