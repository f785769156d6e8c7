package com.renneza.cmai.baselib.view.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A countdown's place in a layout. Nothing sets a time on it yet, so it draws nothing.
 */
public class CountdownView extends View {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
