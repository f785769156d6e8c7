/*
 * Shows book search records as covers with a vertical title, over one of four background images
 * chosen at random on each bind. Holders are marked non-recyclable, so a row's view is not handed
 * to another book while scrolling.
 */
package com.renneza.cmai.knowledge.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.R;
import com.renneza.cmai.baselib.widget.VerticalTextView;
import com.renneza.cmai.knowledge.bean.BookBean;

import java.util.List;
import java.util.Random;

public class BookAdapter extends BaseQuickAdapter<BookBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    private int[] bookBackgrounds ={R.mipmap.bg_book_one,R.mipmap.bg_book_two, R.mipmap.bg_book_three,R.mipmap.bg_book_four};
    public BookAdapter(int layoutResId, @Nullable List<BookBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BookBean.RecordsBean recordsBean) {
        baseViewHolder.setIsRecyclable(false);
        VerticalTextView tvBookTitle=baseViewHolder.findView(R.id.tvBookTitle);
        try{
            if(!TextUtils.isEmpty(recordsBean.getName())){
                // The 《 and 》 marks are stripped before display. An empty or null name clears the
                // text so that no earlier title stays visible.
                tvBookTitle.setText(recordsBean.getName().replace("《","").replace("》",""));
            }else{
                tvBookTitle.setText("");
            }
            // nextInt(4) gives 0 to 3, covering exactly the four drawables in bookBackgrounds. The bound
            // must change if images are added or removed.
            baseViewHolder.setBackgroundResource(R.id.relaItem, bookBackgrounds[new Random().nextInt(4)]);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
