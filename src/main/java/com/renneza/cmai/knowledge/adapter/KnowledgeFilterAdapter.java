/*
 * Renders a filter list made of first-level headers (type 0) and second-level options (type 1),
 * where any number of options can be checked independently. When allChecked is true, only the
 * option named "全部" is highlighted, and every other option is drawn plain whatever its own flag
 * says. When allChecked is false, each option's isChecked alone decides its look.
 */
package com.renneza.cmai.knowledge.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.bean.KnowledgeFilterBean;

import java.util.List;

public class KnowledgeFilterAdapter extends BaseMultiItemQuickAdapter<KnowledgeFilterBean, BaseViewHolder> {

    /**
     * When true, this overrides the per-item checked flags. The setter does not refresh the list,
     * so callers must notify the adapter afterwards.
     */
    private boolean allChecked;

    public boolean isAllChecked() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public KnowledgeFilterAdapter(List<KnowledgeFilterBean> list) {
        super(list);
        addItemType(0, R.layout.item_filter_first);
        addItemType(1, R.layout.item_filter_second);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KnowledgeFilterBean knowledgeFilterBean) {
        switch (knowledgeFilterBean.getItemType()) {
            case 0:
                baseViewHolder.setText(R.id.tvTitle, knowledgeFilterBean.getName());
                break;
            case 1:
                baseViewHolder.setText(R.id.tvTitle, knowledgeFilterBean.getName());
                if(allChecked){
                    // equals is called on the name itself, so every type 1 item needs a non-null
                    // name while allChecked is set.
                    if(knowledgeFilterBean.getName().equals("全部")){
                        baseViewHolder.setTextColor(R.id.tvTitle,getContext().getResources().getColor(R.color.white));
                        baseViewHolder.setBackgroundResource(R.id.tvTitle,R.drawable.bg_gradient_brown);
                    }else{
                        baseViewHolder.setTextColor(R.id.tvTitle,getContext().getResources().getColor(R.color.dark_brown_6D));
                        baseViewHolder.setBackgroundResource(R.id.tvTitle,R.drawable.bg_greyee_corners90);
                    }
                }else{
                    // Both branches set the text colour and the background together so that a
                    // recycled row never keeps the other state's look.
                    if(knowledgeFilterBean.isChecked()){
                        baseViewHolder.setTextColor(R.id.tvTitle,getContext().getResources().getColor(R.color.white));
                        baseViewHolder.setBackgroundResource(R.id.tvTitle,R.drawable.bg_gradient_brown);
                    }else{
                        baseViewHolder.setTextColor(R.id.tvTitle,getContext().getResources().getColor(R.color.dark_brown_6D));
                        baseViewHolder.setBackgroundResource(R.id.tvTitle,R.drawable.bg_greyee_corners90);
                    }
                }

                break;
        }
    }
}
