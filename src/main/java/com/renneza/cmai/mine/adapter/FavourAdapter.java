/*
 * Shows a plain list of strings, one field of interest a cell in tvFavour.
 */
package com.renneza.cmai.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.mine.R;

import java.util.List;

/**
 * 擅长领域adapter: one field of interest a cell.
 */
public class FavourAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FavourAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is set as it is, with no trimming or markup handling.
        helper.setText(R.id.tvFavour, item);
    }
}
