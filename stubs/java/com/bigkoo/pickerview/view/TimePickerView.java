/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no Maven repository serves.
 * Written from the app's calls (the training history's year picker).
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * The picker: the custom layout with a year wheel (a NumberPicker, 1900 to 2100) in its timepicker
 * group (the stand-in has the year wheel only, all the app asks for). show(v) puts it over the activity's
 * window (or in a Dialog with isDialog(true)); returnData() hands the date under the wheels to the
 * OnTimeSelectListener; dismiss() takes the picker away.
 */
public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final TimePickerBuilder builder;
    private final Calendar calendar = Calendar.getInstance();
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private NumberPicker yearWheel;
    private Dialog dialog;
    private View clickView;
    private boolean showing;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        if (builder.date != null) {
            calendar.setTime(builder.date.getTime());
        }
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity));
        View content = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
        contentContainer.addView(content);
        ViewGroup wheels = content.findViewById(R.id.timepicker);
        if (builder.type[0]) {
            yearWheel = wheel(wheels, START_YEAR, END_YEAR, calendar.get(Calendar.YEAR), builder.labels[0]);
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        if (builder.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            rootView.setBackgroundColor(0x4D000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (TimePickerView.this.builder.cancelListener != null) {
                        TimePickerView.this.builder.cancelListener.onClick(v);
                    }
                }
            });
        }
    }

    private NumberPicker wheel(ViewGroup parent, int min, int max, int value, final String label) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(false);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return label == null ? String.valueOf(v) : v + label;
            }
        });
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                    builder.context.getResources().getDisplayMetrics()));
            picker.setTextColor(builder.textColorCenter);
        }
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (builder.timeSelectChangeListener != null) {
                    builder.timeSelectChangeListener.onTimeSelectChanged(pickedDate());
                }
            }
        });
        parent.addView(picker);
        return picker;
    }

    private Date pickedDate() {
        Calendar picked = (Calendar) calendar.clone();
        if (yearWheel != null) {
            picked.set(Calendar.YEAR, yearWheel.getValue());
        }
        return picked.getTime();
    }

    /** The Dialog the picker shows in; null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The group that holds the custom layout, placed by its layout params. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** Shows the picker; v is handed back to the OnTimeSelectListener. */
    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
        } else if (!showing) {
            ViewGroup decor = (ViewGroup) activity(builder.context).getWindow().getDecorView();
            decor.addView(rootView);
        }
        showing = true;
    }

    /** Hands the date under the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(pickedDate(), clickView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (showing && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
