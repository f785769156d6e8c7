/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no Maven repository serves.
 * Written from the app's calls (the training history's year picker).
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * The picker: the custom layout with a year wheel (a NumberPicker, 1900 to 2100) in its timepicker
 * group, shown over the activity's window by show(v); a touch outside closes it. returnData() hands
 * the date under the wheel to the OnTimeSelectListener; dismiss() takes the picker away.
 */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private final Calendar calendar = Calendar.getInstance();
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final NumberPicker yearWheel;
    private View clickView;

    public TimePickerView(final TimePickerBuilder builder) {
        this.builder = builder;
        calendar.setTime(builder.date.getTime());
        rootView = new FrameLayout(builder.context);
        rootView.setBackgroundColor(0x4D000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.cancelListener.onClick(v);
            }
        });
        contentContainer = new FrameLayout(builder.context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity));
        View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, contentContainer, false);
        contentContainer.addView(content);
        yearWheel = new NumberPicker(builder.context);
        yearWheel.setMinValue(1900);
        yearWheel.setMaxValue(2100);
        yearWheel.setValue(calendar.get(Calendar.YEAR));
        yearWheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            yearWheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                    builder.context.getResources().getDisplayMetrics()));
            yearWheel.setTextColor(builder.textColorCenter);
        }
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                builder.timeSelectChangeListener.onTimeSelectChanged(pickedDate());
            }
        });
        ((ViewGroup) content.findViewById(R.id.timepicker)).addView(yearWheel);
        builder.customListener.customLayout(content);
    }

    private Date pickedDate() {
        Calendar picked = (Calendar) calendar.clone();
        picked.set(Calendar.YEAR, yearWheel.getValue());
        return picked.getTime();
    }

    /** No Dialog: the picker always shows over the activity's window (the app's isDialog(false)). */
    public Dialog getDialog() {
        return null;
    }

    /** The group that holds the custom layout, placed by its layout params. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** Shows the picker; v is handed back to the OnTimeSelectListener. */
    public void show(View v) {
        clickView = v;
        ((ViewGroup) ((Activity) builder.context).getWindow().getDecorView()).addView(rootView);
    }

    /** Hands the date under the wheel to the OnTimeSelectListener. */
    public void returnData() {
        builder.timeSelectListener.onTimeSelect(pickedDate(), clickView);
    }

    public void dismiss() {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
}
