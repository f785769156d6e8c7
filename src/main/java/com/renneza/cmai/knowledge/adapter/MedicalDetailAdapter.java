/*
 * Lists MedicalInnerBean sections, putting each title and description, after HtmlUtils.getHTMLStr,
 * into tvTitle and tvContent of the row layout the caller supplies. It adds no click or paging
 * handling of its own.
 */
package com.renneza.cmai.knowledge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.MedicalInnerBean;

import java.util.List;

public class MedicalDetailAdapter extends BaseQuickAdapter<MedicalInnerBean, BaseViewHolder> {

    public MedicalDetailAdapter(int layoutResId, @Nullable List<MedicalInnerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MedicalInnerBean medicalInnerBean) {
        baseViewHolder.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(medicalInnerBean.getTitle()));
        baseViewHolder.setText(R.id.tvContent, HtmlUtils.getHTMLStr(medicalInnerBean.getDesc()));
    }
}
