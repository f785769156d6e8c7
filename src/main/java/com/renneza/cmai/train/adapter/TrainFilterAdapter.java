/*
 * Binds a two-level filter list. Each item's getItemType picks one of the two layouts registered
 * in the constructor: type 0 rows are plain titles, and type 1 rows are options, of which the one
 * at selectPos is drawn highlighted.
 */
package com.renneza.cmai.train.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.TrainFilterBean;

import java.util.List;

public class TrainFilterAdapter extends BaseMultiItemQuickAdapter<TrainFilterBean, BaseViewHolder> {


    /**
     * Starts at 0, so row 0 is highlighted only if it is a type 1 option, because type 0 titles
     * ignore selectPos.
     */
    private int selectPos = 0;

    public TrainFilterAdapter(List<TrainFilterBean> data) {
        super(data);
        addItemType(0, R.layout.item_filter_first);
        addItemType(1, R.layout.item_filter_second);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        // Only stores the value. The caller must refresh the rows, for example with
        // notifyDataSetChanged, before the new highlight appears.
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainFilterBean item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tvTitle, item.getName());
                break;
            case 1:
                helper.setText(R.id.tvTitle, item.getName());
                // Compared against the holder's adapter position, so selectPos must use the same
                // indexing as the data list shown.
                if (helper.getAdapterPosition() == selectPos) {
                    helper.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.white));
                    helper.setBackgroundResource(R.id.tvTitle, R.drawable.bg_gradient_brown);
                } else {
                    helper.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.dark_brown_6D));
                    helper.setBackgroundResource(R.id.tvTitle, R.drawable.bg_greyee_corners90);
                }
                break;
        }
    }


}
