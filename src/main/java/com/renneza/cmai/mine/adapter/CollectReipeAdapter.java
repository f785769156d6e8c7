/*
 * Binds each starred formula record: name, prescription and functions text from jsonObj, each
 * passed through HtmlUtils.getHTMLStr; LoadMoreModule lets the list page in more records.
 */
package com.renneza.cmai.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.bean.CollectBean;

import java.util.List;

/**
 * 收藏的方剂adapter, on the knowledge tab's item_reipe: name, prescription and indications.
 */
public class CollectReipeAdapter extends BaseQuickAdapter<CollectBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public CollectReipeAdapter(int layoutResId, @Nullable List<CollectBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.RecordsBean item) {
        // The name reads item.getJsonObj() again for each field, so a record without jsonObj
        // cannot be bound.
        helper.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(item.getJsonObj().getName()));
        helper.setText(R.id.tvChufangContent, HtmlUtils.getHTMLStr(item.getJsonObj().getChufang()));
        helper.setText(R.id.tvGongnengContent, HtmlUtils.getHTMLStr(item.getJsonObj().getGongnengzhuzhi()));
    }
}
