/*
 * Shows a read-only list of KaiFangBean items with their amounts. Each row is colored by its
 * getRight flag: dark brown when true, red when false. Binding only reads from the bean and never
 * writes to it.
 */
package com.renneza.cmai.train.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.KaiFangBean;

import java.util.List;

public class YaoFangListAdapter extends BaseQuickAdapter<KaiFangBean, BaseViewHolder> {

    public YaoFangListAdapter(int layoutResId, List<KaiFangBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KaiFangBean item) {
        TextView tvName = (TextView) holder.findView(R.id.tvName);
        TextView tvNum = (TextView) holder.findView(R.id.tvNum);
        tvName.setText(item.getName());
        // A null, zero or negative amount shows blank, while 15 shows "15g". The else branch also
        // clears any text left on a reused row.
        if (item.getNum() != null && item.getNum() > 0) {
            tvNum.setText(item.getNum() + "g");
        } else {
            tvNum.setText("");
        }
        // Name and amount get the same color, so the flag styles the whole row.
        if (item.getRight()) {
            holder.setTextColor(R.id.tvName, getContext().getResources().getColor(R.color.dark_brown_6D));
            holder.setTextColor(R.id.tvNum, getContext().getResources().getColor(R.color.dark_brown_6D));
        } else {
            holder.setTextColor(R.id.tvName, getContext().getResources().getColor(R.color.red_DA));
            holder.setTextColor(R.id.tvNum, getContext().getResources().getColor(R.color.red_DA));
        }

    }
}
