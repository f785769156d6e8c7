/*
 * Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no Maven repository serves.
 * Written from the app's calls: build(activity, layout, onBindView) inflates the layout, hands it
 * to onBind before it shows, setAlign / setCancelable configure it, show() shows it in a Dialog,
 * doDismiss() closes it.
 */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    /** Called once with the inflated layout, before the dialog shows. */
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutId;
    private final OnBindView onBindView;

    private CustomDialog(Context context, int layoutId, OnBindView onBindView) {
        super(context);
        this.layoutId = layoutId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(Context context, int layoutId, OnBindView onBindView) {
        return new CustomDialog(context, layoutId, onBindView);
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        View content = LayoutInflater.from(context).inflate(layoutId, null, false);
        onBindView.onBind(this, content);
        showContent(content);
    }
}
