/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no Maven repository serves.
 * Written from the app's calls (the training history's year picker).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Handed the inflated custom layout, to bind its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
