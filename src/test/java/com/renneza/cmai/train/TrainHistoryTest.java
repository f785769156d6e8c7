/*
 * Robolectric test of the training history screen, run against a stub server that is started and
 * logged into. The screen opens on the current year. Clicking tvYear opens a year picker; the test
 * sets its NumberPicker to 2024, confirms, and after settle checks that year's statistics and
 * rows. wheel finds the picker by its type somewhere under the window's decor view. Clicking a row
 * starts the result screen with that record's id.
 */
package com.renneza.cmai.train;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.start.Screens;
import com.renneza.cmai.train.activity.ResultDetailActivity;
import com.renneza.cmai.train.activity.TrainHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A year's statistics and records; the year picker switches the year; a row opens its result. */
@RunWith(RobolectricTestRunner.class)
public class TrainHistoryTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login(server, "13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A depth-first search that visits children in index order and returns the first NumberPicker
     * it finds, or null if the tree has none.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedYearShowsItsStatisticsAndRecords() {
        TrainHistoryActivity screen = (TrainHistoryActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), TrainHistoryActivity.class));
        // This year the seeded user has no record yet.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", Ui.text(screen, R.id.tvYear));
        // With no records the count shows "0次" and the rate shows "0%", with no decimals.
        assertEquals("0次", Ui.text(screen, R.id.tvTrainCount));
        assertEquals("0%", Ui.text(screen, R.id.tvRateCount));

        Ui.click(screen, R.id.tvYear);
        // Both the picker and its tvSure are looked up under the activity window's decor view.
        View decor = screen.getWindow().getDecorView();
        wheel(decor).setValue(2024);
        decor.findViewById(R.id.tvSure).performClick();
        // The data for the new year loads after the confirm, so settle runs before the checks.
        Screens.settle();

        assertEquals("2024年", Ui.text(screen, R.id.tvYear));
        assertEquals("2次", Ui.text(screen, R.id.tvTrainCount));
        // 64.29% is the average of 28.57 and 100: 128.57 / 2 = 64.285, rounded to 64.29.
        assertEquals("64.29%", Ui.text(screen, R.id.tvRateCount));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the newer record, id 2, scored 100.
        View newest = Ui.row(list, 0);
        assertEquals("黄疸", ((TextView) newest.findViewById(R.id.tvName)).getText().toString());
        // A row's rate carries one decimal, "100.0%", while the year's rate uses two.
        assertEquals("100.0%", ((TextView) newest.findViewById(R.id.tvRate)).getText().toString());

        newest.performClick();
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultDetailActivity.class.getName(), result.getComponent().getClassName());
        // The row's record id goes to the result screen as the string extra "id".
        assertEquals("2", result.getStringExtra("id"));
    }
}
