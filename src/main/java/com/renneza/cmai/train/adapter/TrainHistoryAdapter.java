/*
 * Renders history records as a list that can be extended page by page, with LoadMoreModule letting
 * the library append more rows at the bottom. Each row shows several text fields of a record, plus
 * its percentage both as text and on a donut progress ring.
 */
package com.renneza.cmai.train.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.widget.circleprogress.DonutProgress;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.TrainHistoryBean;

import java.math.BigDecimal;
import java.util.List;

public class TrainHistoryAdapter extends BaseQuickAdapter<TrainHistoryBean.HistoryBean, BaseViewHolder> implements LoadMoreModule {

    public TrainHistoryAdapter(int layoutResId, List<TrainHistoryBean.HistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainHistoryBean.HistoryBean item) {
        helper.setText(R.id.tvName, item.getJibing());
        helper.setText(R.id.tvTime, item.getCreateTime());
        // Puts the two fields on one line, separated by three spaces.
        helper.setText(R.id.tvLiujing, item.getLiujing() + "   " + item.getFangming());
        helper.setText(R.id.tvContent, item.getMedicalNotes());
        // Converts the percentage through BigDecimal to a float, so 80 shows as "80.0%" and 85.5
        // as "85.5%".
        helper.setText(R.id.tvRate, new BigDecimal(item.getPercentage()).floatValue() + "%");
        DonutProgress progress = (DonutProgress) helper.findView(R.id.rateProgress);
        // The ring receives the same float value as the text above.
        progress.setProgress(new BigDecimal(item.getPercentage()).floatValue());
    }
}
