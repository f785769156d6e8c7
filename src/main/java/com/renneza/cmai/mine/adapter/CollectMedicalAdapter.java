/*
 * Binds each starred herb record: a picture loaded from an address built from the herb's name, the
 * functions text into tvDesc, and the name split into one inflated item_vertical_title view per
 * character inside linearContainer, so it reads top to bottom.
 */
package com.renneza.cmai.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 收藏的药材adapter, on the knowledge tab's item_medical: the herb's picture, its name written
 * top to bottom one character a line, and its functions.
 */
public class CollectMedicalAdapter extends BaseQuickAdapter<CollectBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public CollectMedicalAdapter(int layoutResId, @Nullable List<CollectBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.RecordsBean item) {
        CollectBean.RecordsBean.JsonObjBean jsonObj = item.getJsonObj();
        ImageView ivImg = helper.findView(R.id.ivImg);
        // The image address is built by putting the name between a fixed prefix and ".jpg", so
        // herbs with the same name share one picture.
        Glide.with(getContext()).load("https://media.example/img/yaocai_" + jsonObj.getName() + ".jpg").into(ivImg);
        helper.setText(R.id.tvDesc, HtmlUtils.getHTMLStr(jsonObj.getGongnengzhuzhi()));
        LinearLayout linearLayout = helper.findView(R.id.linearContainer);
        // Rows are recycled, so the previous herb's characters must be removed first or they would
        // pile up above this one's.
        linearLayout.removeAllViews();
        if (!TextUtils.isEmpty(jsonObj.getName())) {
            // One view per UTF-16 char: "黄芪" gives two views, "黄" over "芪"; an empty or null name
            // leaves the column empty.
            for (int i = 0; i < jsonObj.getName().length(); i++) {
                // Inflated against the container without attaching, so the parent's layout params
                // apply, then added in order.
                View verticalTitle = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_title, linearLayout, false);
                TextView textView = verticalTitle.findViewById(R.id.tvTitle);
                textView.setText(jsonObj.getName().substring(i, i + 1));
                linearLayout.addView(verticalTitle);
            }
        }
    }
}
