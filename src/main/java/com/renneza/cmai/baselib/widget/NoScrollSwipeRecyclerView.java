package com.renneza.cmai.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A SwipeRecyclerView (rows swipe open their menu) that does not scroll itself: it measures as tall
 * as all its rows, so it can sit inside a ScrollView, which does the scrolling.
 */
public class NoScrollSwipeRecyclerView extends SwipeRecyclerView {

    public NoScrollSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
