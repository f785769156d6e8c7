package com.renneza.cmai.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renneza.cmai.start.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the training tests share: the next started screen, texts, list rows, the seeded cases. */
final class Ui {

    private Ui() {
    }

    /**
     * The intent of the next screen started, waited for up to five seconds: ARouter runs its
     * interceptors on a thread of its own and then starts the screen from the main looper.
     */
    static Intent next() {
        long end = System.currentTimeMillis() + 5000;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            Screens.settle();
        }
        assertNotNull("no screen was started", intent);
        return intent;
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The seeded case whose text is shown. */
    static JsonObject seedCase(String medicalNotes) {
        for (JsonElement c : StubServer.seed("train.json").getAsJsonObject().getAsJsonArray("cases")) {
            if (c.getAsJsonObject().get("medicalNotes").getAsString().equals(medicalNotes)) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("not a seeded case: " + medicalNotes);
    }
}
