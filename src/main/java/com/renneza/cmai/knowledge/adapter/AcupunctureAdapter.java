/*
 * Binds acupuncture search records into a list that supports load-more paging. Each row shows an
 * optional thumbnail plus the getXuewei and getJingluo text, both passed through
 * HtmlUtils.getHTMLStr.
 */
package com.renneza.cmai.knowledge.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.R;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;

import java.util.List;

public class AcupunctureAdapter extends BaseQuickAdapter<AcupunctureBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public AcupunctureAdapter(int layoutResId, @Nullable List<AcupunctureBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AcupunctureBean.RecordsBean recordsBean) {
        // R here is the baselib resource class, so the layout passed to the constructor must
        // define ivImg, tvTitle and tvType under those ids.
        ImageView ivImg=baseViewHolder.findView(R.id.ivImg);
        // Without a thumbnail URL the recycled row's earlier picture is cleared.
        if(recordsBean.getThumbUrl()!=null){
            Glide.with(getContext()).load(recordsBean.getThumbUrl()).into(ivImg);
        }else{
            Glide.with(getContext()).clear(ivImg);
        }
        // Both text fields are set on every bind, so a recycled row never shows the previous
        // record's text.
        baseViewHolder.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(recordsBean.getXuewei()));
        baseViewHolder.setText(R.id.tvType, HtmlUtils.getHTMLStr(recordsBean.getJingluo()));
    }
}
