/*
 * Binds each starred case record to its row, taking the title, chief complaint and present illness
 * from jsonObj and passing each through HtmlUtils.getHTMLStr; LoadMoreModule lets the list page in
 * more records.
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
 * 收藏的医案adapter, on the knowledge tab's item_case: title, chief complaint and present illness.
 */
public class CollectCaseAdapter extends BaseQuickAdapter<CollectBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public CollectCaseAdapter(int layoutResId, @Nullable List<CollectBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.RecordsBean item) {
        // Every field reads item.getJsonObj() again, so a record without jsonObj cannot be bound.
        helper.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(item.getJsonObj().getTitle()));
        helper.setText(R.id.tvZzfzContent, HtmlUtils.getHTMLStr(item.getJsonObj().getZhusu()));
        helper.setText(R.id.tvXbsContent, HtmlUtils.getHTMLStr(item.getJsonObj().getXianbingshi()));
    }
}
