/*
 * Binds editable rows, one per KaiFangBean, each with a name field and an amount field. Typing in
 * the name field writes the text straight back into that row's bean, so the data list follows
 * edits without a separate save step. Taps on the add and subtract icons are reported through the
 * adapter's child click listener and are not handled here.
 */
package com.renneza.cmai.train.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renneza.cmai.train.R;
import com.renneza.cmai.train.bean.KaiFangBean;

import java.util.List;

public class KaiFangAdapter extends BaseQuickAdapter<KaiFangBean, BaseViewHolder> {

    public KaiFangAdapter(int layoutResId, List<KaiFangBean> data) {
        super(layoutResId, data);
        // Registers the two icons so the adapter's child click listener receives their taps. No
        // amount is changed inside this adapter.
        addChildClickViewIds(R.id.ivAdd, R.id.ivSub);
    }

    @Override
    protected void convert(BaseViewHolder holder, KaiFangBean kaiFangBean) {
        // Turning off recycling for this holder keeps its fields, and the watcher added below,
        // from being handed to another row when it scrolls off.
        holder.setIsRecyclable(false);
        EditText etName = (EditText) holder.findView(R.id.etName);
        EditText etNum = (EditText) holder.findView(R.id.etNum);
        if (!TextUtils.isEmpty(kaiFangBean.getName())) {
            etName.setText(kaiFangBean.getName());
        } else {
            etName.setText("");
            etName.setHint("请输入药材名称");
        }
        // A null amount leaves the field's current text as it is. Otherwise the number is shown as
        // plain text, so 12 becomes "12".
        if (kaiFangBean.getNum() != null) {
            etNum.setText(kaiFangBean.getNum() + "");
        }
        // Only the name field is written back to the bean; the amount field gets no watcher here.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                kaiFangBean.setName(s.toString());
            }
        });
    }
}
