package com.renneza.cmai.knowledge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renneza.cmai.knowledge.activity.BookActivity;
import com.renneza.cmai.knowledge.activity.ReipeActivity;
import com.renneza.cmai.knowledge.activity.SearchResultActivity;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paged lists (11 books, 11 formulas: pages of 10): a new first page asked for while the list's
 * end is in view replaces the list once, with nothing of another page or keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        app = RuntimeEnvironment.getApplication();
        Screens.login(server, "13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts a new first page while the server is busy (its handlers run under the store's lock),
     * lays the list out tall enough to bind its last row and runs what the screen posted, and only
     * then lets the answers in; the names the list shows after.
     */
    private List<String> startThenShowTheEnd(Runnable start, RecyclerView list) {
        synchronized (server.store) {
            start.run();
            Lists.layOut(list);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.settle();
        List<String> names = new ArrayList<>();
        for (Object item : Lists.items(list)) {
            names.add(item instanceof BookBean.RecordsBean ? ((BookBean.RecordsBean) item).getName()
                    : ((ReipeBean.RecordsBean) item).getName());
        }
        return names;
    }

    private static void pressSearch(Activity screen) {
        ((EditText) screen.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void booksSearchedAgainShowTheFirstPageOnce() {
        Activity screen = Screens.launch(new Intent(app, BookActivity.class));
        List<String> names = startThenShowTheEnd(() -> pressSearch(screen), screen.findViewById(R.id.recyclerView));
        assertEquals(10, names.size());
        assertEquals(10, new HashSet<>(names).size());
    }

    @Test
    public void formulasTypedQuicklyShowOnlyTheLastKeywordsPage() {
        Activity screen = Screens.launch(new Intent(app, ReipeActivity.class));
        EditText box = screen.findViewById(R.id.etSearch);
        assertEquals(Arrays.asList("四君子汤"), startThenShowTheEnd(() -> {
            box.setText("四");
            box.setText("四君");
        }, screen.findViewById(R.id.recyclerView)));
    }

    @Test
    public void formulaResultsSearchedAgainShowTheFirstPageOnce() {
        Activity screen = Screens.launch(new Intent(app, SearchResultActivity.class).putExtra("keyword", "汤"));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        Screens.settle();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        List<String> names = startThenShowTheEnd(() -> pressSearch(screen), list);
        assertEquals(10, names.size());
        assertEquals(10, new HashSet<>(names).size());
    }
}
