/*
 * Binds one remote-consultation room to a list row: patient name, sex and age, creation time,
 * invited experts, and a running timer. convert is called by BaseQuickAdapter for each visible row
 * and reads only fields of the given TeleconsultationBean.
 */
package com.tencent.liteav.meeting.mvp.adapter;

import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.baselib.view.countdownview.CountdownView;
import com.tencent.liteav.demo.trtc.R;
import com.tencent.liteav.meeting.mvp.bean.TeleconsultationBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeleconsultationAdapter extends BaseQuickAdapter<TeleconsultationBean, BaseViewHolder> {




    /**
     * The activity passes null as data, so the list starts empty until setList is called.
     */
    public TeleconsultationAdapter(int layoutResId, List<TeleconsultationBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeleconsultationBean item) {

        TextView tvCreateTime = (TextView) helper.findView(R.id.tvCreateTime);
        CircleImageView imageView = (CircleImageView) helper.findView(R.id.circleImageView);

        TextView tvName = (TextView) helper.findView(R.id.tvName);
        TextView tvInfo = (TextView) helper.findView(R.id.tvInfo);
        TextView tvSpecial = (TextView) helper.findView(R.id.tvSpecial);
        CountdownView countdownView = (CountdownView) helper.findView(R.id.countdownView);

        Chronometer minute_second_chronometer  = (Chronometer) helper.findView(R.id.chronometer);

        if (item.getPatientName()!=null) {
            tvName.setText(item.getPatientName());
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Sex and age are each added only when non-empty. For example sex "男" and age "45" give "男
        // 45岁", and age alone gives "45岁".
        if (item.getPatientSex()!=null&&!"".equals(item.getPatientSex())) {
            stringBuilder.append(item.getPatientSex() + "    ");
        }
        if (item.getPatientAge() != null&&!"".equals(item.getPatientAge())) {
            stringBuilder.append(item.getPatientAge() + "岁");
        }
        tvInfo.setText(stringBuilder.toString());
        if (item.getCreateTime()!=null) {
            tvCreateTime.setText("建立时间：" + item.getCreateTime());
        }
        if (item.getInviteeNames()!=null) {
            tvSpecial.setText("会诊专家：" + item.getInviteeNames());
        }

        // 以会诊创建时间为起点计时
        minute_second_chronometer.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis()-TimeUtils.string2Millis(item.getCreateTime())));
        // The base set above is elapsedRealtime minus the time since creation. For a room created
        // 90 seconds ago it is 90000 ms in the past, so the chronometer first shows 01:30 and
        // keeps counting.
        minute_second_chronometer.setFormat("%s");
        minute_second_chronometer.start();


    }
}
