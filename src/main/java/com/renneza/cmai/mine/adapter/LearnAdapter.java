package com.renneza.cmai.mine.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.listener.OnInnerClickListener;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.bean.CollectLearnBean;

import java.util.List;

/**
 * 临证学习收藏adapter. Each row is a disease group (disease, six-channel pattern and formula) above
 * a nested list of its starred cases; a tap on a case reaches the OnInnerClickListener as
 * (row, case).
 */
public class LearnAdapter extends BaseQuickAdapter<CollectLearnBean, BaseViewHolder> {

    private OnInnerClickListener onInnerClickListener;

    public LearnAdapter(int layoutResId, @Nullable List<CollectLearnBean> data) {
        super(layoutResId, data);
    }

    public void setOnInnerClickListener(OnInnerClickListener onInnerClickListener) {
        this.onInnerClickListener = onInnerClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CollectLearnBean item) {
        helper.setText(R.id.tvJibing, item.getJibing());
        helper.setText(R.id.tvJingfang, item.getLiujing() + " · " + item.getJingfang());
        RecyclerView recyclerView = helper.findView(R.id.recyclerView);
        // A new inner adapter on every bind, so a recycled row shows only this group's cases.
        BaseQuickAdapter<CollectLearnBean.MedicalNotes, BaseViewHolder> innerAdapter =
                new BaseQuickAdapter<CollectLearnBean.MedicalNotes, BaseViewHolder>(R.layout.item_learn_case, item.getMedicalNotesList()) {
                    @Override
                    protected void convert(BaseViewHolder holder, CollectLearnBean.MedicalNotes notes) {
                        holder.setText(R.id.tvName, notes.getName());
                        holder.setText(R.id.tvContent, notes.getMedicalNotes());
                    }
                };
        recyclerView.setAdapter(innerAdapter);
        innerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onInnerClickListener != null) {
                    // The row position is read at tap time, so it is current.
                    onInnerClickListener.onInnerItemClick(helper.getAdapterPosition(), position);
                }
            }
        });
    }
}
