/*
 * Shows entries that each pair a drawable resource with a title. The image is set directly from
 * getImgRes, so every bean must carry a valid resource id, while the title goes through
 * HtmlUtils.getHTMLStr.
 */
package com.renneza.cmai.knowledge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.utils.HtmlUtils;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.KnowledgeBean;

import java.util.List;

public class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {
    public KnowledgeAdapter(int layoutResId, @Nullable List<KnowledgeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KnowledgeBean knowledgeBean) {
        ImageView ivImg = baseViewHolder.findView(R.id.ivImg);
        TextView tvTitle = baseViewHolder.findView(R.id.tvTitle);
        // The image is set synchronously from resources on every bind, replacing whatever the
        // recycled row showed before.
        ivImg.setImageResource(knowledgeBean.getImgRes());
        tvTitle.setText(HtmlUtils.getHTMLStr(knowledgeBean.getTitle()));
    }
}
