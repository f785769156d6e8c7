/*
 * Shows a list of plain strings, one per row, each converted with HtmlUtils.getHTMLStr into the
 * tvDiease text view; it adds no click or paging handling of its own.
 */
package com.renneza.cmai.knowledge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.R;

import java.util.List;

public class AcupunctureDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AcupunctureDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String diseaseName) {
        baseViewHolder.setText(R.id.tvDiease,HtmlUtils.getHTMLStr( diseaseName));
    }
}
