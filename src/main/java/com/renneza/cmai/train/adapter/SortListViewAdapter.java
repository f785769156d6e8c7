/*
 * Feeds TrainFilterBean rows to a ListView using the view-holder pattern. Each row shows a name,
 * and the first row of each letter group also shows a letter header. updateListView swaps in a new
 * list and redraws. For each row, the header decision matches the row's first letter against the
 * first index carrying that letter, so a list sorted by sortLetters gets exactly one header per
 * group.
 */
package com.renneza.cmai.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.TrainFilterBean;

import java.util.List;

public class SortListViewAdapter extends BaseAdapter implements SectionIndexer {
    private List<TrainFilterBean> list = null;
    private Context mContext;

    public SortListViewAdapter(Context mContext, List<TrainFilterBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Stores the passed list itself, with no copy, then refreshes. getCount, getItem, getView and
     * the section lookups all read this field.
     */
    public void updateListView(List<TrainFilterBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return list.size();
    }

    public TrainFilterBean getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        final TrainFilterBean bean = list.get(position);
        // A null view means there is no row to reuse. In that case a row is inflated and its two
        // text views are cached in a holder set as the tag; otherwise the cached holder is
        // fetched, which skips findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_train_fangzheng, null);
            viewHolder.tvFangZheng = view.findViewById(R.id.tvFangZheng);
            viewHolder.tvLetter = view.findViewById(R.id.tvLetter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // For letters A, A, B, rows 0 and 2 reach this branch and show "A" and "B".
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(bean.getSortLetters());
        } else {
            // Hiding is explicit because a reused view may still show the header from the row it
            // displayed before.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvFangZheng.setText(this.list.get(position).getName());

        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvFangZheng;
    }


    /**
     * 根据ListView的当前位置获取分类的字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Gives the char code of the first sort letter, so "C" gives 67. An empty sortLetters
        // throws StringIndexOutOfBoundsException.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first index whose upper-cased first letter equals the
        // code, or -1 if there is none.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = list.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public Object[] getSections() {
        return null;
    }
}
