/*
 * Lists CaseInnerBean title and description pairs, one per row, with both strings passed through
 * HtmlUtils.getHTMLStr. The row layout is supplied by the caller but must contain tvTitle and
 * tvContent from the knowledge module's R class.
 */
package com.renneza.cmai.knowledge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.CaseInnerBean;

import java.util.List;

public class CaseDetailAdapter extends BaseQuickAdapter<CaseInnerBean, BaseViewHolder> {
    public CaseDetailAdapter(int layoutResId, @Nullable List<CaseInnerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CaseInnerBean caseInnerBean) {
        baseViewHolder.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(caseInnerBean.getTitle()));
        baseViewHolder.setText(R.id.tvContent, HtmlUtils.getHTMLStr(caseInnerBean.getDesc()));
    }
}
