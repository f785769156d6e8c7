/*
 * Shows strings as selectable tags. At most one row, the one whose adapter position equals
 * selectPos, gets the gradient background and white text, and every other row uses the plain
 * style.
 */
package com.renneza.cmai.train.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.train.R;

import java.util.List;

public class LjSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so nothing is highlighted until a selection is set.
     */
    private int selectPos = -1;

    public LjSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        // Redraws every row, so the previously selected row and the newly selected row both
        // restyle.
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle, item);
        if (helper.getAdapterPosition() == selectPos) {
            helper.setBackgroundResource(R.id.tvTitle, R.drawable.bg_gradient_brown);
            helper.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.tvTitle, R.drawable.bg_greydee_corners);
            helper.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.dark_brown_6D));
        }
    }
}
