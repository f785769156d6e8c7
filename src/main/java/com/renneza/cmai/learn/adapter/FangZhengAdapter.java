/*
 * Binds each FangZhengBean to a row that shows its tab name above a nested two-column grid of its
 * LiuJingBingBean items. A tap inside the grid is reported to one outer listener as a pair: the
 * outer row position and the tapped inner position.
 */
package com.renneza.cmai.learn.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.listener.OnInnerItemClickListener;
import com.renneza.cmai.learn.R;
import com.renneza.cmai.learn.bean.FangZhengBean;

import java.util.List;

public class FangZhengAdapter extends BaseQuickAdapter<FangZhengBean, BaseViewHolder> {

    /**
     * This listener must be set before any inner grid item is tapped, because the inner click
     * handler calls it without a null check.
     */
    private OnInnerItemClickListener onInnerItemClickListener;

    public OnInnerItemClickListener getOnInnerItemClickListener() {
        return onInnerItemClickListener;
    }

    public void setOnInnerItemClickListener(OnInnerItemClickListener onInnerItemClickListener) {
        this.onInnerItemClickListener = onInnerItemClickListener;
    }

    public FangZhengAdapter(int layoutResId, @Nullable List<FangZhengBean> data) {
        super(layoutResId, data);
        // Registers tvDesc with BaseQuickAdapter's child-click mechanism, so taps on it go to the
        // adapter's child click listener rather than this class's inner listener.
        addChildClickViewIds(R.id.tvDesc);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FangZhengBean item) {
        baseViewHolder.setText(R.id.tvLiuJingName, item.getTabName());
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.findView(R.id.recyclerView);
        // A new grid layout manager and LiuJingAdapter are created on every bind, so a recycled
        // row shows only the current item's list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        LiuJingAdapter liuJingAdapter = new LiuJingAdapter(R.layout.item_liujing, item.getDataJfList());
        recyclerView.setAdapter(liuJingAdapter);
        liuJingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the holder's adapter position when the tap happens, not when the row is
                // bound, so the outer index stays correct after rows shift.
                onInnerItemClickListener.onInnerItemClick(baseViewHolder.getAdapterPosition(), position);

            }
        });
    }
}
