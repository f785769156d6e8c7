/*
 * Robolectric tests of the knowledge-base search. The search screen stores each keyword in a local
 * history and starts a results screen, whose pager holds five tabs of records. Other tests call
 * the history store's query, update and delete methods directly. A search is made by setting the
 * box's text and sending the search editor action. Each test then reads the history both from
 * SearchDaoUtils and from the screen's lists.
 */
package com.renneza.cmai.knowledge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renneza.cmai.baselib.greendao.SearchBean;
import com.renneza.cmai.baselib.greendao.SearchDaoUtils;
import com.renneza.cmai.knowledge.activity.AcupunctureDetailActivity;
import com.renneza.cmai.knowledge.activity.KnowledgeSearchActivity;
import com.renneza.cmai.knowledge.activity.SearchResultActivity;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the whole knowledge base: the history, the five result tabs, a new search. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeSearchTest {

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
     * Mirrors a keyboard search: set the text, send IME_ACTION_SEARCH, then settle before the
     * caller reads the result.
     */
    private static void search(Activity screen, String word) {
        EditText box = screen.findViewById(R.id.etSearch);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
    }

    /**
     * Reads the stored history from the database, apart from what the screen shows, in the order
     * queryAllSearchBean returns it.
     */
    private List<String> history() {
        List<String> names = new ArrayList<>();
        for (SearchBean bean : new SearchDaoUtils(app).queryAllSearchBean()) {
            names.add(bean.getName());
        }
        return names;
    }

    /** The items of the result tab, after switching to it. */
    private static List<?> tab(Activity screen, int index) {
        // The tab is made current and settled first, so its page has been shown and loaded before
        // its list is read.
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        Screens.settle();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
        return Lists.items(list);
    }

    @Test
    public void aSearchIsKeptOnceInTheHistoryUntilCleared() {
        Activity screen = Screens.launch(new Intent(app, KnowledgeSearchActivity.class));
        // Spaces around the keyword are dropped: the results screen gets 头痛.
        search(screen, " 头痛 ");
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("头痛", results.getStringExtra("keyword"));
        // Searching the same word again must not add a second history entry.
        search(screen, "头痛");
        assertEquals(Arrays.asList("头痛"), history());
        RecyclerView shown = screen.findViewById(R.id.recyclerViewHistory);
        assertEquals(1, Lists.items(shown).size());
        // Clearing empties both the adapter on screen and the stored history.
        screen.findViewById(R.id.ivDelete).performClick();
        assertEquals(0, Lists.items(shown).size());
        assertTrue(history().isEmpty());
    }

    @Test
    public void theHistoryAsAListSearchesTheTappedEntryAndEmptiesWhenCleared() {
        Activity screen = Screens.launch(new Intent(app, KnowledgeSearchActivity.class));
        search(screen, "头痛");
        search(screen, "黄");
        // Drops the intents started by the two searches, so the next one read is the tap's.
        shadowOf(app).clearNextStartedActivities();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row 0 holds 头痛, the earlier of the two searches, so this list shows the oldest first.
        Lists.click(list, 0);
        assertEquals("头痛", shadowOf(app).getNextStartedActivity().getStringExtra("keyword"));
        screen.findViewById(R.id.ivDelete).performClick();
        // Laid out again so the check counts bound row views, not only adapter data.
        Lists.layOut(list);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void resultsFillTheirTabsOpenTheirDetailAndANewSearchReloadsThem() {
        Activity screen = Screens.launch(new Intent(app, SearchResultActivity.class).putExtra("keyword", "头痛"));
        // For 头痛 the first tab is empty while the fourth, index 3, holds three points in this
        // order.
        assertTrue(tab(screen, 0).isEmpty());
        List<String> points = new ArrayList<>();
        for (Object item : tab(screen, 3)) {
            points.add(((AcupunctureBean.RecordsBean) item).getXuewei());
        }
        assertEquals(Arrays.asList("合谷", "列缺", "百会"), points);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        Lists.click((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.recyclerView), 0);
        Intent hit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcupunctureDetailActivity.class.getName(), hit.getComponent().getClassName());
        // The point name travels as the xuewei extra.
        assertEquals("合谷", hit.getStringExtra("xuewei"));
        assertEquals(1, tab(screen, 4).size());
        // A new search on the results screen reloads its tabs, so tab 0 goes from empty to two
        // herbs.
        search(screen, "黄");
        List<String> herbs = new ArrayList<>();
        for (Object item : tab(screen, 0)) {
            herbs.add(((MedicalBean.RecordsBean) item).getName());
        }
        assertEquals(Arrays.asList("黄芪", "黄连"), herbs);
    }

    @Test
    public void aStoredSearchIsFoundByItsIdRenamedAndDeleted() {
        search(Screens.launch(new Intent(app, KnowledgeSearchActivity.class)), "头痛");
        SearchDaoUtils dao = new SearchDaoUtils(app);
        SearchBean stored = dao.queryAllSearchBean().get(0);
        assertEquals("头痛", dao.querySearchBeanById(stored.getId()).getName());
        stored.setName("咳嗽");
        assertTrue(dao.updateSearch(stored));
        // A raw query with a where clause and its bound argument; it must find the renamed row
        // exactly once.
        assertEquals(1, dao.querySearchBeanByNativeSql("WHERE NAME = ?", new String[]{"咳嗽"}).size());
        assertTrue(dao.deleteSearch(stored));
        assertTrue(history().isEmpty());
    }
}
