/*
 * Binds each starred acupoint record to its row from the record's jsonObj: the thumbnail into
 * ivImg, the point name into tvTitle and the channel into tvType. LoadMoreModule lets the list
 * hold a load-more footer for paging.
 */
package com.renneza.cmai.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.bean.CollectBean;

import java.util.List;

/**
 * 收藏的穴位adapter, on the knowledge tab's item_acupuncture: picture, point and channel.
 */
public class CollectAcupunctureAdapter extends BaseQuickAdapter<CollectBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public CollectAcupunctureAdapter(int layoutResId, @Nullable List<CollectBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.RecordsBean item) {
        CollectBean.RecordsBean.JsonObjBean jsonObj = item.getJsonObj();
        ImageView ivImg = helper.findView(R.id.ivImg);
        // An empty or null thumbnail address skips the Glide load entirely.
        if (!TextUtils.isEmpty(jsonObj.getThumbUrl())) {
            Glide.with(getContext()).load(jsonObj.getThumbUrl()).into(ivImg);
        }
        // Both texts go through HtmlUtils.getHTMLStr before display, since they come from the
        // record as stored.
        helper.setText(R.id.tvTitle, HtmlUtils.getHTMLStr(jsonObj.getXuewei()));
        helper.setText(R.id.tvType, HtmlUtils.getHTMLStr(jsonObj.getJingluo()));
    }
}
