/*
 * Robolectric test of the training tab, with a stub server started and logged into before the
 * test. It reads the user's answer count and average rate from the tab's views. It then clicks the
 * start entry and the history entry in turn and checks which class each started intent targets.
 * Screens.tab(1) supplies the fragment at tab index 1.
 */
package com.renneza.cmai.train;

import android.content.Intent;
import android.widget.TextView;

import com.renneza.cmai.baselib.widget.circleprogress.DonutProgress;
import com.renneza.cmai.start.Screens;
import com.renneza.cmai.train.activity.TrainCaseDetailActivity;
import com.renneza.cmai.train.activity.TrainHistoryActivity;
import com.renneza.cmai.train.fragment.TrainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The training tab shows the user's count and average rate, starts a case, opens the history. */
@RunWith(RobolectricTestRunner.class)
public class TrainHomeTest {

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

    @Test
    public void showsStatisticsAndOpensCaseAndHistory() {
        TrainFragment fragment = (TrainFragment) Screens.tab(1);

        // The seeded user answered two cases, scored 28.57 and 100.
        assertEquals("2次", ((TextView) fragment.getView().findViewById(R.id.tvTrainCount)).getText().toString());
        // 64.29 is (28.57 + 100) / 2 = 64.285, rounded; the donut value is compared to within
        // 0.001.
        assertEquals(64.29f, ((DonutProgress) fragment.getView().findViewById(R.id.rateProgress)).getProgress(), 0.001f);

        fragment.getView().findViewById(R.id.ivStart).performClick();
        // Each started intent is taken before the next click, so the second check sees the history
        // screen and not the case screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrainCaseDetailActivity.class.getName(), started.getComponent().getClassName());
        fragment.getView().findViewById(R.id.relaHistory).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrainHistoryActivity.class.getName(), started.getComponent().getClassName());
    }
}
