/*
 * Tests the knowledge tab and the acupuncture screens against the stub server, with a user logged
 * in by setUp. It covers the category grid, filtering points by meridian and by search text, and a
 * point's sections and related diseases. It also covers the point's video banner, a disease's tabs
 * and moxibustion table, starring, and sharing for points. Most checks read the server's store,
 * the recorded started intents or the latest toast after Screens.settle has let the requests
 * return. Lists reads and taps the recycler items.
 */
package com.renneza.cmai.knowledge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.widget.SmartTable;
import com.renneza.cmai.knowledge.activity.AcupunctureActivity;
import com.renneza.cmai.knowledge.activity.AcupunctureDetailActivity;
import com.renneza.cmai.knowledge.activity.DieaseActivity;
import com.renneza.cmai.knowledge.activity.KnowledgeSearchActivity;
import com.renneza.cmai.knowledge.adapter.MultipleTypesAdapter;
import com.renneza.cmai.knowledge.adapter.holder.BannerVideoHolder;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.fragment.KnowledgeFragment;
import com.renneza.cmai.start.Screens;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge home, acupuncture points, their diseases, and starring and sharing a point. */
@RunWith(RobolectricTestRunner.class)
public class AcupunctureTest {

    private static final String PHONE = "13800000001";
    private StubServer server;
    /**
     * The Application Robolectric made for the current test, captured in setUp.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        app = RuntimeEnvironment.getApplication();
        // Every test runs logged in, so the knowledge requests carry this user's token and the
        // store counts its actions.
        Screens.login(server, PHONE, "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Maps the list's items to their point names; it casts every item to
     * AcupunctureBean.RecordsBean, so it is only meant for the point list.
     */
    private static List<String> points(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : Lists.items(list)) {
            names.add(((AcupunctureBean.RecordsBean) item).getXuewei());
        }
        return names;
    }

    /**
     * The detail screen takes the point's id and its name as the string extras "id" and "xuewei".
     */
    private Activity openPoint(String id, String name) {
        return Screens.launch(new Intent(app, AcupunctureDetailActivity.class).putExtra("id", id).putExtra("xuewei", name));
    }

    @Test
    public void homeOpensTheSearchAndEachCategory() {
        // Bottom-bar index 2 is the knowledge tab; tab returns the pager adapter's fragment for
        // that index.
        Fragment home = Screens.tab(2);
        assertTrue(home instanceof KnowledgeFragment);
        home.getView().findViewById(R.id.tvSearch).performClick();
        assertEquals(KnowledgeSearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        RecyclerView grid = home.getView().findViewById(R.id.recyclerView);
        // Five categories in the grid; the one at position 3 opens the acupuncture list.
        assertEquals(5, grid.getAdapter().getItemCount());
        Lists.click(grid, 3);
        assertEquals(AcupunctureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingAMeridianShowsOnlyItsPointsAndTypingSearchesAmongThem() {
        Activity screen = Screens.launch(new Intent(app, AcupunctureActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Eight points before any meridian is picked.
        assertEquals(8, Lists.items(list).size());
        NavigationView nav = screen.findViewById(R.id.navView);
        RecyclerView filter = nav.getHeaderView(0).findViewById(R.id.recyclerViewFilter);
        Lists.click(filter, 3); // 手阳明大肠经
        // Picking a meridian starts a request, so the list is read only after settling.
        Screens.settle();
        assertEquals(Arrays.asList("合谷", "曲池"), points(list));
        // Filtering by meridian is not counted as a search; only the typed query below is, exactly
        // once.
        assertEquals(0, server.store.times(PHONE, "search"));
        ((TextView) screen.findViewById(R.id.etSearch)).setText("曲");
        // Typing alone starts the search; settling lets its answer replace the list.
        Screens.settle();
        assertEquals(Arrays.asList("曲池"), points(list));
        assertEquals(1, server.store.times(PHONE, "search")); // mine's task 首次查询知识库
    }

    @Test
    public void pointShowsItsSectionsAndOpensARelatedDisease() {
        Activity screen = openPoint("1", "合谷");
        // Each section's text comes from the record with id 1.
        assertEquals("在手背，第1、2掌骨间，当第2掌骨桡侧的中点处。", ((TextView) screen.findViewById(R.id.tvDwContent)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tvZcContent)).getText().toString().startsWith("直刺0.5～1寸"));
        RecyclerView diseases = screen.findViewById(R.id.recyclerView);
        // Items in this list are plain disease names, so they are compared as strings.
        assertEquals(Arrays.asList("头痛", "牙痛", "感冒"), Lists.items(diseases));
        Lists.click(diseases, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DieaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("头痛", next.getStringExtra("dieaseName"));
    }

    /** The player's child that shows the text. */
    private static TextView child(ViewGroup player, String text) {
        // Searches only direct children; the first TextView whose text equals text is returned,
        // and the test fails if none does.
        for (int i = 0; i < player.getChildCount(); i++) {
            View view = player.getChildAt(i);
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no " + text + " in the player");
    }

    /** Lets the banner's auto-loop turn one page (every 3 s) and the pager settle. */
    private static void turn() {
        // 3100 ms of looper time covers one 3 s turn plus about 100 ms for the page change to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    @Test
    public void leavingTheVideoPageForTheImageStopsTheVideo() {
        Activity screen = openPoint("1", "合谷");
        Banner banner = screen.findViewById(R.id.banner);
        // Two pages: the image at 0 and the video at 1, the holder fetched below.
        assertEquals(2, banner.getRealCount());
        turn(); // to the video page, selected before it is bound
        turn(); // back to the image
        turn(); // to the video page again, bound now: it supplies the player
        // The holder bound for page 1 owns the player; after the third turn it is bound, so the
        // map holds it.
        StandardGSYVideoPlayer player = ((BannerVideoHolder) ((MultipleTypesAdapter) banner.getAdapter()).getVHMap().get(1)).player;
        // Inside the banner the fullscreen button is hidden.
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());
        TextView start = child(player, "播放");
        start.performClick();
        assertEquals("暂停", start.getText().toString());
        // Turning away to the image page must pause playback, which shows as the button text going
        // back to 播放.
        turn();
        assertEquals("播放", start.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void diseaseHasATabPerSectionAndTheMoxibustionTable() {
        // The disease is picked by name through the "dieaseName" extra.
        Activity screen = Screens.launch(new Intent(app, DieaseActivity.class).putExtra("dieaseName", "头痛"));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        assertEquals(Arrays.asList("疾病说明", "病因及症状", "分析与鉴别", "艾灸疗法", "艾灸体会", "典型案例"), tabs);
        // Page 3, 艾灸疗法, holds the table; the fragment's view is read only after the pager has been
        // settled there.
        pager.setCurrentItem(3);
        Screens.settle();
        SmartTable<?> table = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.table);
        List<String> row = new ArrayList<>();
        // Reads row 1 across all five columns.
        for (int column = 0; column < 5; column++) {
            row.add(table.getCell(1, column));
        }
        assertEquals(Arrays.asList("第一步", "风池", "40～45", "10", "双侧"), row); // in the columns' id order
        // In row 2, column 1 holds the next step's point.
        assertEquals("合谷", table.getCell(2, 1));
        final float[] right = {0};
        // A Canvas that only keeps the furthest right edge of any rectangle drawn. With native
        // graphics the columns are sized from measured text, so this edge is where the table
        // really ends.
        table.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float end, float bottom, Paint paint) {
                right[0] = Math.max(right[0], end);
            }
        });
        assertTrue(right[0] > 0 && right[0] <= table.getWidth()); // the last column, 备注, lies inside the view
    }

    @Test
    public void starringAPointTogglesItAtTheServerAndTellsTheLists() {
        final List<Object> refreshed = new ArrayList<>();
        RxManager bus = new RxManager();
        // Subscribes before the screen opens so both star posts are caught; bus.clear at the end
        // drops the subscription.
        bus.on(Constants.REFRESH_STAR, new Action1<Object>() {
            @Override
            public void call(Object o) {
                refreshed.add(o);
            }
        });
        Activity screen = openPoint("1", "合谷");
        ImageView star = screen.findViewById(R.id.ivSecondImg);
        Lists.tapGuarded(star);
        Screens.settle();
        // The first tap stores point id 1 under "zhenjiu", and the second removes it again.
        assertTrue(server.store.stars(PHONE, "zhenjiu").contains("1"));
        assertEquals("收藏成功", Lists.lastToast());
        Lists.tapGuarded(star);
        Screens.settle();
        assertTrue(server.store.stars(PHONE, "zhenjiu").isEmpty());
        assertEquals("取消收藏", Lists.lastToast());
        // One REFRESH_STAR post per toggle, so two in all.
        assertEquals(2, refreshed.size());
        bus.clear();
    }

    @Test
    public void shareEarnsPointsOnlyWhenTheShareSheetReportsSuccess() {
        Activity screen = openPoint("1", "合谷");
        // The user's points before sharing, read straight from the store's JSON record.
        int before = server.store.users.get(PHONE).get("integralValue").getAsInt();
        Lists.tapGuarded(screen.findViewById(R.id.ivFirstImg));
        // The chooser is started for a result, so its outcome only arrives through receiveResult.
        Intent sheet = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        assertTrue(((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("合谷"));
        // A cancelled sheet must record no share and award no points.
        shadowOf(screen).receiveResult(sheet, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertEquals(0, server.store.times(PHONE, "share"));
        Lists.tapGuarded(screen.findViewById(R.id.ivFirstImg));
        sheet = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(sheet, Activity.RESULT_OK, null);
        Screens.settle();
        assertEquals(1, server.store.times(PHONE, "share"));
        // One successful share records one share and adds 2 points.
        assertEquals(before + 2, server.store.users.get(PHONE).get("integralValue").getAsInt());
    }

    @Test
    public void anUnknownPointShowsTheServersMessage() throws Exception {
        Thread.sleep(520); // like a tap, the error toast is dropped within 500 ms of the last one
        openPoint("99", "不存在");
        assertEquals("未找到该穴位", Lists.lastToast());
    }
}
