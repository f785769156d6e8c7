package com.renneza.cmai.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.bean.ScoreDetailBean;

import java.util.List;

/**
 * 积分明细adapter: one point change a row, the reason and time on the left, the signed value on
 * the right (e.g. "+5", "-20").
 */
public class ScoreAdapter extends BaseQuickAdapter<ScoreDetailBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public ScoreAdapter(int layoutResId, @Nullable List<ScoreDetailBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean.RecordsBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvScore, (item.getIntegralValue() > 0 ? "+" : "") + item.getIntegralValue());
    }
}
