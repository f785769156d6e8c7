/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no Maven repository serves.
 * Written from the app's calls (the training history's year picker).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the picker's settings; build() makes the TimePickerView. The custom layout given to
 * setLayoutRes must hold a ViewGroup with the id timepicker, where the year wheel is put. The app
 * asks for a year wheel without unit labels, shown over its window (isDialog(false)); that is all
 * the stand-in draws, so the settings for other looks are accepted and left unused.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    public View.OnClickListener cancelListener;
    public Calendar date;
    public int gravity;
    public int textSizeContent;
    public int textColorCenter;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /** Accepted; the app asks for the year wheel only, the one wheel the stand-in has. */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    /** Accepted; the app passes false, and the stand-in always shows over the activity's window. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    /** Called when the picker is closed by a touch outside it. */
    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /** The date the wheel starts on. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Accepted; the app passes "" for every unit, and the wheel shows bare values. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    /** Accepted; there are no labels to place. */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    /** Text size of the wheel, in sp. */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        this.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** Accepted; the stand-in's wheel (NumberPicker) shows three values. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Accepted; NumberPicker spaces its values itself. */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    /** Accepted; NumberPicker fades its outer values itself. */
    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
