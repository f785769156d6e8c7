/*
 * Holds a list of strings for the given row layout. convert binds nothing, so each row shows the
 * layout as inflated, whatever its string.
 */
package com.renneza.cmai.knowledge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ReipeInnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReipeInnerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}
