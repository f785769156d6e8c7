/*
 * Binds each sign-in entry of a SignBean list to a row. It shows a signed or unsigned icon from
 * the finish flag, the added points with a 积分 suffix, and the finish date without its first five
 * characters.
 */
package com.renneza.cmai.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.mine.R;
import com.renneza.cmai.mine.bean.SignBean;

import java.util.List;

/**
 * 签到adapter
 */
public class SignAdapter extends BaseQuickAdapter<SignBean.ListBean, BaseViewHolder> {

    public SignAdapter(int layoutResId, List<SignBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean.ListBean item) {
        ImageView signImg = helper.findView(R.id.ivSign);
        TextView signScore = helper.findView(R.id.tvScore);
        TextView signDate = helper.findView(R.id.tvDate);

        if (item.getIsFinish()) {
            signImg.setImageResource(R.mipmap.iv_has_sign);
        } else {
            signImg.setImageResource(R.mipmap.iv_no_sign);
        }
        if (!TextUtils.isEmpty(item.getAddIntegralValue())) {
            signScore.setText(item.getAddIntegralValue() + "积分");
        } else {
            // Empty sources clear the text, so a recycled row never keeps the previous entry's
            // value.
            signScore.setText("");
        }
        if (!TextUtils.isEmpty(item.getFinishDate())) {
            // A string shorter than five characters makes substring throw; a value shaped
            // yyyy-MM-dd would show as MM-dd.
            signDate.setText(item.getFinishDate().substring(5));
        } else {
            signDate.setText("");
        }

    }
}
