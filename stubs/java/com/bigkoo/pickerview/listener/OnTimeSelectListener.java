/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no Maven repository serves.
 * Written from the app's calls (the training history's year picker).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the picked date when the picker returns its data; v is the view the picker was shown for. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
