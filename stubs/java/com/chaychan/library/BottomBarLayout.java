/*
 * Stand-in for chaychan's BottomBarLayout library (com.chaychan.library), which no registry here
 * serves: a row of the BottomBarItems declared in it. A tap on an item or setCurrentItem shows
 * that page of the ViewPager; a page shown (by the bar or by swiping) selects its item and is
 * reported to the listener with the position before; a tap on the selected item reports it again
 * with both positions equal.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private OnItemSelectedListener listener;
    private int current;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            items.add((BottomBarItem) getChildAt(i));
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == current) {
                        listener.onItemSelected(items.get(position), position, position);
                    } else {
                        setCurrentItem(position);
                    }
                }
            });
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
    }

    /** Marks the item of the page shown; the listener, once set, hears of every change. */
    private void select(int position) {
        int previous = current;
        current = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        if (previous != position && listener != null) {
            listener.onItemSelected(items.get(position), previous, position);
        }
    }
}
