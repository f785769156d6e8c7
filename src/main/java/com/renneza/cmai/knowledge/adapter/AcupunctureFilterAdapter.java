/*
 * Renders a two-level filter list: type 0 rows use the first-level layout and show only a name,
 * while type 1 rows use the second-level layout and may be highlighted. At most one row looks
 * selected at a time, and selection is tracked by adapter position rather than by item.
 */
package com.renneza.cmai.knowledge.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.KnowledgeFilterBean;

import java.util.List;

public class AcupunctureFilterAdapter extends BaseMultiItemQuickAdapter<KnowledgeFilterBean, BaseViewHolder> {
    /**
     * Defaults to position 0. The setter does not refresh the list, so callers must notify the
     * adapter after changing it.
     */
    private int selectPos = 0;

    public AcupunctureFilterAdapter(List<KnowledgeFilterBean> list) {
        super(list);
        addItemType(0, R.layout.item_filter_first);
        addItemType(1, R.layout.item_filter_second);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KnowledgeFilterBean knowledgeFilterBean) {
        switch (knowledgeFilterBean.getItemType()) {
            case 0:
                baseViewHolder.setText(R.id.tvTitle, knowledgeFilterBean.getName());
                break;
            case 1:
                baseViewHolder.setText(R.id.tvTitle, knowledgeFilterBean.getName());
                // Adapter positions count type 0 header rows too, so selectPos has to be an
                // adapter position, not an index among options.
                if (baseViewHolder.getAdapterPosition() == selectPos) {
                    baseViewHolder.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.white));
                    baseViewHolder.setBackgroundResource(R.id.tvTitle, R.drawable.bg_gradient_brown);
                } else {
                    baseViewHolder.setTextColor(R.id.tvTitle, getContext().getResources().getColor(R.color.dark_brown_6D));
                    baseViewHolder.setBackgroundResource(R.id.tvTitle, R.drawable.bg_greyee_corners90);
                }
                break;
        }
    }
}
