/*
 * Binds medicine records into a load-more list. Each row loads an image whose URL is built from
 * the record name, shows the getGongnengzhuzhi text, and spells the name one character per
 * inflated view to form a vertical title.
 */
package com.renneza.cmai.knowledge.adapter;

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
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.MedicalBean;

import java.util.List;

public class MedicalAdapter extends BaseQuickAdapter<MedicalBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public MedicalAdapter(int layoutResId, @Nullable List<MedicalBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MedicalBean.RecordsBean recordsBean) {
        ImageView ivImg = baseViewHolder.findView(R.id.ivImg);
        // The name is concatenated into the URL without encoding, and a null name is inserted as
        // the text null.
        Glide.with(getContext()).load("https://media.example/img/yaocai_" + recordsBean.getName() + ".jpg").into(ivImg);
        baseViewHolder.setText(R.id.tvDesc, HtmlUtils.getHTMLStr(recordsBean.getGongnengzhuzhi()));
        LinearLayout linearLayout = baseViewHolder.findView(R.id.linearContainer);
        // Cleared first because rows are recycled; without this, each rebind would append another
        // copy of the name.
        linearLayout.removeAllViews();
        if (!TextUtils.isEmpty(recordsBean.getName())) {
            for (int i = 0; i < recordsBean.getName().length(); i++) {
                View verticalTextView = LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_title, null);
                TextView textView = verticalTextView.findViewById(R.id.tvTitle);
                // One char per child view, so a three-character name adds three views in reading
                // order.
                textView.setText(recordsBean.getName().substring(i, i + 1));
                linearLayout.addView(verticalTextView);
            }

        }
    }
}
