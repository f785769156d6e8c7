/*
 * Tests the book screens against the stub server with a logged-in user. It covers searching the
 * list, reading by the catalogue and by the previous and next buttons, the toast at the first
 * section, and a star that shows again when the book is reopened. The reading page is checked
 * through the HTML last given to its WebView with loadDataWithBaseURL, matched by a phrase from
 * each section. Every step that starts a request settles before the page is read.
 */
package com.renneza.cmai.knowledge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renneza.cmai.knowledge.activity.BookActivity;
import com.renneza.cmai.knowledge.activity.BookDetailActivity;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Books: the list, reading by the catalogue, previous and next section, the star. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {

    private static final String PHONE = "13800000001";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        app = RuntimeEnvironment.getApplication();
        Screens.login(server, PHONE, "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * hid is the book's id; it is passed together with the title as string extras.
     */
    private Activity openBook(String hid, String name) {
        return Screens.launch(new Intent(app, BookDetailActivity.class).putExtra("hid", hid).putExtra("name", name));
    }

    /**
     * The shown section is taken as the data of the latest loadDataWithBaseURL call on the
     * screen's WebView.
     */
    private static String page(Activity screen) {
        WebView web = screen.findViewById(R.id.webView);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Taps and settles, so the request for the next section has returned before page() reads it.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.settle();
    }

    @Test
    public void searchingTheBooksAndOpeningOne() {
        Activity screen = Screens.launch(new Intent(app, BookActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(10, Lists.items(list).size()); // the first page of 11
        ((TextView) screen.findViewById(R.id.etSearch)).setText("金匮");
        Screens.settle();
        // The search text narrows the list to the one title that contains 金匮.
        assertEquals(1, Lists.items(list).size());
        assertEquals("《金匮要略》", ((BookBean.RecordsBean) Lists.items(list).get(0)).getName());
        Lists.click(list, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The chosen book's id is passed on as the string extra "hid", just as openBook passes it.
        assertEquals("2", next.getStringExtra("hid"));
    }

    @Test
    public void readingByTheCatalogueAndSteppingBackAndForth() {
        Activity screen = openBook("1", "《伤寒论》");
        // Opening a book shows its first section.
        assertTrue(page(screen).contains("太阳之为病"));
        NavigationView nav = screen.findViewById(R.id.navView);
        RecyclerView catalogue = nav.getHeaderView(0).findViewById(R.id.recyclerViewCatalog);
        Lists.click(catalogue, 3); // 辨少阳病脉证并治
        Screens.settle();
        assertTrue(page(screen).contains("少阳之为病"));
        // Stepping back from 辨少阳病脉证并治 moves through the entries before it one at a time, each
        // recognised by a phrase from its text.
        tap(screen, R.id.tvLastCatalog);
        assertTrue(page(screen).contains("急下之"));
        tap(screen, R.id.tvLastCatalog);
        assertTrue(page(screen).contains("胃家实"));
        // back from a section to a chapter that has text of its own: the chapter itself
        tap(screen, R.id.tvLastCatalog);
        assertTrue(page(screen).contains("项背强几几"));
        // Forward from the chapter lands again on the section shown before stepping back to it.
        tap(screen, R.id.tvNextCatalog);
        assertTrue(page(screen).contains("胃家实"));
    }

    @Test
    public void theFirstSectionHasNoPreviousOne() {
        Activity screen = openBook("1", "《伤寒论》");
        // At the first section, stepping back leaves the page unchanged and only shows a toast.
        tap(screen, R.id.tvLastCatalog);
        assertEquals("没有上一章了", Lists.lastToast());
        assertTrue(page(screen).contains("太阳之为病"));
    }

    @Test
    public void aStarredBookShowsItsStarWhenOpenedAgain() {
        Activity screen = openBook("2", "《金匮要略》");
        Lists.tapGuarded(screen.findViewById(R.id.ivSecondImg));
        Screens.settle();
        // The star is stored under "bookmark" with the book's id 2.
        assertTrue(server.store.stars(PHONE, "bookmark").contains("2"));
        screen.finish();
        // A new screen for the same book must show the selected star, since book 2 is now starred
        // at the server.
        ImageView star = openBook("2", "《金匮要略》").findViewById(R.id.ivSecondImg);
        // getCreatedFromResId names the resource the drawable was loaded from, here the selected
        // star icon.
        assertEquals(R.mipmap.iv_star_select, shadowOf(star.getDrawable()).getCreatedFromResId());
    }
}
