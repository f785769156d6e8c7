/*
 * Robolectric tests that drive the disease picker against a stub server, which is started and
 * logged into before each test and stopped after it. Each test launches the screen on its own,
 * types into etSearch and calls Screens.settle before it checks the hit list. The first test
 * subscribes to the bus before launching, so it can collect what the confirm button posts.
 * tearDown clears that subscription and stops the server.
 */
package com.renneza.cmai.train;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.start.Screens;
import com.renneza.cmai.train.activity.DiseaseSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The six channels and the live disease search; the pick goes back over the bus. */
@RunWith(RobolectricTestRunner.class)
public class DiseaseSelectTest {

    private StubServer server;
    /**
     * A bus owned by the test; tearDown drops its subscriptions through clear() so they do not
     * outlive the test.
     */
    private final RxManager bus = new RxManager();

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server instance, and the login is made against that instance.
        server = Screens.startServer();
        Screens.login(server, "13800000001", "123456");
    }

    @After
    public void tearDown() {
        bus.clear();
        server.stop();
    }

    @Test
    public void searchShowsTheHitsAndThePickIsPosted() {
        final List<String> posted = new ArrayList<>();
        // The subscription has to exist before tvSure is clicked, or the posted string would not
        // reach the list.
        bus.on(Constants.BIAN_BING, new Action1<String>() {
            @Override
            public void call(String s) {
                posted.add(s);
            }
        });
        DiseaseSelectActivity screen = (DiseaseSelectActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), DiseaseSelectActivity.class));
        RecyclerView hits = screen.findViewById(R.id.recyclerViewDisease);

        ((EditText) screen.findViewById(R.id.etSearch)).setText("黄疸");
        // The search hits arrive after the text change, so settle lets them land before the
        // visibility and count checks.
        Screens.settle();
        assertEquals(View.VISIBLE, hits.getVisibility());
        assertEquals(2, hits.getAdapter().getItemCount());
        // Row 1 is the second of the two hits.
        assertEquals("新生儿黄疸", ((TextView) Ui.row(hits, 1).findViewById(R.id.tvDiseaseName)).getText().toString());

        // Confirm checks the channel before the disease: with nothing picked it asks for the
        // channel, and after channel row 1 is picked it asks for the disease.
        Ui.click(screen, R.id.tvSure);
        assertEquals("请选择六经辨病", ShadowToast.getTextOfLatestToast());
        Ui.row((RecyclerView) screen.findViewById(R.id.recyclerView), 1).performClick();
        Ui.click(screen, R.id.tvSure);
        assertEquals("请选择疾病名称", ShadowToast.getTextOfLatestToast());

        Ui.row(hits, 1).performClick();
        // Picking a hit hides the hit list again.
        assertEquals(View.GONE, hits.getVisibility());
        Ui.click(screen, R.id.tvSure);
        // The post joins channel row 1, 阳明病, and the picked hit with a hyphen, and List.toString
        // wraps the result in brackets.
        assertEquals("[阳明病-新生儿黄疸]", posted.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aKeywordWithoutHitsHidesTheList() {
        DiseaseSelectActivity screen = (DiseaseSelectActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), DiseaseSelectActivity.class));
        ((EditText) screen.findViewById(R.id.etSearch)).setText("骨折");
        Screens.settle();
        // A keyword with no hits sets the list to GONE rather than showing it empty.
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerViewDisease).getVisibility());
    }
}
