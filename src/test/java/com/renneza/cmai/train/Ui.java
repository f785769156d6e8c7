/*
 * Static helpers for the Robolectric tests: reading a view's text by id, clicking a view and then
 * letting pending work run through Screens.settle, and laying out a RecyclerView so a row can be
 * fetched.
 */
package com.renneza.cmai.train;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.start.Screens;

import static org.junit.Assert.assertNotNull;

/** What the training tests share: texts, clicks that settle, laid-out list rows. */
final class Ui {

    private Ui() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    /** The row at position, laid out first. */
    static View row(RecyclerView list, int position) {
        // A row only has a view holder once the list has been measured and laid out. The width is
        // fixed at 1080 and the height is capped at 4000, so rows below that height may not be
        // bound and the assertion fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
