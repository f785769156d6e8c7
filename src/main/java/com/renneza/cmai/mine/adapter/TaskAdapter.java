/*
 * Binds each TaskBean to a task-center row showing its title, growth value, points and one of
 * three status labels, whose clicks go to the adapter's child-click listener.
 */
package com.renneza.cmai.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.bean.TaskBean;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public TaskAdapter(int layoutResId, List<TaskBean> data) {
        super(layoutResId, data);
        // Registers tvStatus so its clicks reach the adapter's child-click listener rather than
        // the row's item click.
        addChildClickViewIds(R.id.tvStatus);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tvTitle, item.getTaskTitle());
        helper.setText(R.id.tvGrowth, "成长值+" + item.getGrowthValue());
        helper.setText(R.id.tvScore, "积分+" + item.getIntegralValue());
        TextView status = helper.findView(R.id.tvStatus);
        // There are three states: unfinished shows 去完成, finished but unclaimed shows 领取, and
        // claimed shows 已领取 in grey with no frame. Both Boolean getters are unboxed, so a null
        // from either one read here throws.
        if (item.getIsFinish()) {
            if (item.getHasReceive()){
                status.setText("已领取");
                status.setTextColor(Color.parseColor("#ACACAC"));
                status.setBackgroundResource(R.drawable.bg_null_background);
            } else {
                status.setText("领取");
                status.setTextColor(Color.parseColor("#A0741F"));
                status.setBackgroundResource(R.drawable.bg_stroke_line);
            }
        } else {
            status.setText("去完成");
            status.setTextColor(Color.parseColor("#A0741F"));
            status.setBackgroundResource(R.drawable.bg_stroke_line);
        }
    }
}
