/*
 * Lists search entries stored as SearchBean and shows each entry's name in a single TextView.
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

public class SearchResultAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        // The row layout must contain tvName for findView to return the TextView. The name goes
        // through HtmlUtils.getHTMLStr before it is displayed.
        TextView textView = helper.findView(R.id.tvName);
        textView.setText(HtmlUtils.getHTMLStr(item.getName()));

    }
}
