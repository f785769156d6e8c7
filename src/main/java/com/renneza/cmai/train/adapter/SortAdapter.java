/*
 * Binds TrainFilterBean rows for a list grouped by letter. Each row shows its name, and a letter
 * header appears above the first row of each run of rows that share a first letter. A header shows
 * only where a row's position equals the first index carrying that letter, so the data must
 * already be ordered by sortLetters.
 */
package com.renneza.cmai.train.adapter;

import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.TrainFilterBean;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<TrainFilterBean, BaseViewHolder> implements SectionIndexer {
    /**
     * Keeps the same list reference given to the constructor, and the section lookups below read
     * from it.
     */
    private List<TrainFilterBean> list;

    public SortAdapter(int layoutResId, List<TrainFilterBean> data) {
        super(layoutResId, data);
        this.list = data;
    }


    public int getCount() {
        return list.size();
    }

    /**
     * 根据ListView的当前位置获取分类的字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, so "B" gives 66. An empty sortLetters
        // throws StringIndexOutOfBoundsException.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan from index 0 that compares each row's upper-cased first letter with the
        // code. It returns -1 when no row matches, and convert runs it once for each bound row.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = list.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainFilterBean item) {
        TextView tvFangZheng = (TextView) helper.findView(R.id.tvFangZheng);
        TextView tvLetter = (TextView) helper.findView(R.id.tvLetter);
        int position = helper.getAdapterPosition();
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // For letters A, A, B the sections are 65, 65, 66 and the first indexes are 0, 0, 2,
            // so headers appear only on rows 0 and 2.
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(item.getSortLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvFangZheng.setText(item.getName());
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
