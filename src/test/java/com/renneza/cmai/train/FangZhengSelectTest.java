/*
 * Robolectric tests for the formula-pattern picker, run against a stub server that is started and
 * logged into per test. The letters helper turns the adapter's rows into their sort letters, so
 * the whole order can be checked in one assertion. The first test checks the order and the
 * headers, jumps with a synthetic touch on the side bar, then searches and clicks a hit. It
 * expects the name on the bus and the screen finishing. The second test checks that a search with
 * no match leaves no rows.
 */
package com.renneza.cmai.train;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.start.Screens;
import com.renneza.cmai.train.activity.FangZhengSelectActivity;
import com.renneza.cmai.train.adapter.SortListViewAdapter;
import com.renneza.cmai.train.sort.SideBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The formula patterns sorted by pinyin under their letters, a side bar, search, the pick. */
@RunWith(RobolectricTestRunner.class)
public class FangZhengSelectTest {

    private StubServer server;
    /**
     * Subscriptions on this bus are cleared in tearDown.
     */
    private final RxManager bus = new RxManager();

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login(server, "13800000001", "123456");
    }

    @After
    public void tearDown() {
        bus.clear();
        server.stop();
    }

    /**
     * Reads getSortLetters for every row in adapter order. A letter shared by several rows appears
     * once per row, so two B patterns give "B", "B".
     */
    private static List<String> letters(SortListViewAdapter adapter) {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            letters.add(adapter.getItem(i).getSortLetters());
        }
        return letters;
    }

    @Test
    public void lettersSortTheListTheSideBarJumpsAndSearchFilters() {
        final List<String> posted = new ArrayList<>();
        bus.on(Constants.FANG_ZHENG, new Action1<String>() {
            @Override
            public void call(String s) {
                posted.add(s);
            }
        });
        FangZhengSelectActivity screen = (FangZhengSelectActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), FangZhengSelectActivity.class));
        ListView list = screen.findViewById(R.id.lvSort);
        SortListViewAdapter adapter = (SortListViewAdapter) list.getAdapter();
        // Fourteen rows in ascending letter order, where a repeated letter means several patterns
        // share it.
        assertEquals(Arrays.asList("B", "B", "D", "G", "G", "L", "M", "S", "T", "W", "X", "Y", "Z", "Z"), letters(adapter));
        // Only a letter's first row shows its header.
        assertEquals(View.VISIBLE, adapter.getView(3, null, list).findViewById(R.id.tvLetter).getVisibility());
        // Rows 3 and 4 are both "G", so the header shows on row 3 only.
        assertEquals(View.GONE, adapter.getView(4, null, list).findViewById(R.id.tvLetter).getVisibility());

        SideBar sideBar = screen.findViewById(R.id.sideBar);
        // The y value is the vertical centre of G's cell, taking the bar's height as split evenly
        // over LETTERS: (index + 0.5) * height / count. For example, if G were index 6 of 27
        // letters on a 540 px bar, y = 6.5 * 20 = 130.
        float y = (Arrays.asList(SideBar.LETTERS).indexOf("G") + 0.5f) * sideBar.getHeight() / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at x 5 is sent; no move or up event follows.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        Screens.settle();
        // The jump puts the first G row, position 3, at the top of the list.
        assertEquals(3, list.getFirstVisiblePosition());

        ((EditText) screen.findViewById(R.id.etSearch)).setText("柴胡");
        Screens.settle();
        // The adapter is read from the list again after the search, instead of reusing the earlier
        // reference.
        adapter = (SortListViewAdapter) list.getAdapter();
        // The search leaves two matches, one under D and one under X.
        assertEquals(Arrays.asList("D", "X"), letters(adapter));
        // Position 1 is the X row, and its name is what gets posted.
        list.performItemClick(adapter.getView(1, null, list), 1, 1);
        assertEquals("[小柴胡汤证]", posted.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSearchWithoutMatchesEmptiesTheList() {
        FangZhengSelectActivity screen = (FangZhengSelectActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), FangZhengSelectActivity.class));
        ((EditText) screen.findViewById(R.id.etSearch)).setText("骨折");
        Screens.settle();
        // A search with no match leaves zero rows instead of keeping the full list.
        assertEquals(0, ((ListView) screen.findViewById(R.id.lvSort)).getAdapter().getCount());
    }
}
