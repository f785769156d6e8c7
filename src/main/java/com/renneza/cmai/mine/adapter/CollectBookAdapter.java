package com.renneza.cmai.mine.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.widget.VerticalTextView;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.bean.CollectBean;

import java.util.List;

/**
 * 收藏的书籍adapter, on the knowledge tab's item_book: the title without its 《》 written down a
 * book cover, the cover picked by the row's position from the four cover pictures.
 */
public class CollectBookAdapter extends BaseQuickAdapter<CollectBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    private final int[] covers = {R.mipmap.bg_book_one, R.mipmap.bg_book_two, R.mipmap.bg_book_three, R.mipmap.bg_book_four};

    public CollectBookAdapter(int layoutResId, @Nullable List<CollectBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.RecordsBean item) {
        VerticalTextView tvBookTitle = helper.findView(R.id.tvBookTitle);
        String name = item.getJsonObj().getName();
        tvBookTitle.setText(TextUtils.isEmpty(name) ? "" : name.replace("《", "").replace("》", ""));
        helper.setBackgroundResource(R.id.relaItem, covers[helper.getAdapterPosition() % covers.length]);
    }
}
