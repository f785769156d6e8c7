/*
 * Robolectric tests that drive the case, herb and formula screens against a StubServer started
 * fresh for each test, with the same account logged in before any screen opens. Each test launches
 * a list or detail activity and reads what it shows: its ViewPager titles, its BaseQuickAdapter
 * items, or the resource its star icon came from. It then checks the server's store for what a tap
 * recorded. When a tap starts a screen, the intent the shadow recorded is launched, so list and
 * detail are checked in one pass.
 */
package com.renneza.cmai.knowledge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renneza.cmai.knowledge.activity.AcupunctureDetailActivity;
import com.renneza.cmai.knowledge.activity.BookDetailActivity;
import com.renneza.cmai.knowledge.activity.CaseActivity;
import com.renneza.cmai.knowledge.activity.CaseDetailActivity;
import com.renneza.cmai.knowledge.activity.MedicalActivity;
import com.renneza.cmai.knowledge.activity.MedicalDetailActivity;
import com.renneza.cmai.knowledge.activity.ReipeActivity;
import com.renneza.cmai.knowledge.activity.ReipeDetailActivity;
import com.renneza.cmai.knowledge.bean.CaseInnerBean;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.fragment.CaseDetailFragment;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cases, herbs and formulas: browse, read a tab per record or source, star and share. */
@RunWith(RobolectricTestRunner.class)
public class CaseHerbFormulaTest {

    /**
     * The star and share checks query the server's store under this same number, so it must stay
     * equal to the one logged in.
     */
    private static final String PHONE = "13800000001";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps stars and share counts from leaking between tests; tearDown
        // stops it.
        server = Screens.startServer();
        app = RuntimeEnvironment.getApplication();
        Screens.login(server, PHONE, "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads every page title from the pager's adapter. String.valueOf turns a null title into the
     * text null, so a missing title fails the equality check instead of throwing.
     */
    private static List<String> tabs(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /** Taps the list's first row and opens the screen it starts. */
    private static Activity openFirst(Activity screen) {
        // Lists.click lays the list out first when row 0 has no view holder yet. The tap must
        // start an activity, or getNextStartedActivity hands launch a null intent.
        Lists.click((RecyclerView) screen.findViewById(R.id.recyclerView), 0);
        return Screens.launch(shadowOf(screen).getNextStartedActivity());
    }

    private static int starIcon(Activity screen) {
        ImageView star = screen.findViewById(R.id.ivSecondImg);
        // The shadow records which resource the drawable was made from, so the checks compare
        // R.mipmap ids rather than pixels.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCaseOpensWithATabPerVisit() {
        Activity list = Screens.launch(new Intent(app, CaseActivity.class));
        assertEquals(3, Lists.items((RecyclerView) list.findViewById(R.id.recyclerView)).size());
        Activity detail = openFirst(list);
        assertEquals(CaseDetailActivity.class, detail.getClass());
        assertEquals(Arrays.asList("初诊", "二诊"), tabs(detail));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Takes the first visit's page from the adapter and reads its rows, which are
        // CaseInnerBean items titled by section.
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        List<String> labels = new ArrayList<>();
        for (Object row : Lists.items(rows)) {
            labels.add(((CaseInnerBean) row).getTitle());
        }
        // containsAll checks only presence, so extra sections or a different order still pass.
        assertTrue(labels.containsAll(Arrays.asList("主诉", "现病史", "方名", "名医类案")));
        // getRootView climbs from the page's list to the window root, so the doctor line is found
        // even though it sits outside the page.
        TextView doctor = rows.getRootView().findViewById(R.id.tvDoctorName);
        assertEquals("医生姓名:刘渡舟", doctor.getText().toString());
    }

    @Test
    public void aCaseComesBackWhenItsScreenIsRestoredFromTheSavedState() {
        Intent visit = new Intent(app, CaseDetailActivity.class)
                .putExtra("id", "1").putExtra("title", "头痛医案").putExtra("dieaseName", "头痛");
        // setup takes the screen through create, start and resume before its state is saved.
        ActivityController<CaseDetailActivity> first = Robolectric.buildActivity(CaseDetailActivity.class, visit).setup();
        Screens.settle();
        Bundle state = new Bundle();
        // State is saved between stop and destroy, then the first instance is torn down so nothing
        // of it survives but the bundle.
        first.pause().stop().saveInstanceState(state).destroy();
        // kept by the system in a parcel while the app's process is gone
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding to position 0 is required: createFromParcel reads from the current position,
        // which after writing is the end.
        parcel.setDataPosition(0);
        CaseDetailActivity again = Robolectric.buildActivity(CaseDetailActivity.class, visit)
                .setup(Bundle.CREATOR.createFromParcel(parcel)).get();
        Screens.settle();
        List<String> labels = new ArrayList<>();
        // Every fragment the manager holds is scanned and only CaseDetailFragment pages are read,
        // so the check passes whichever restored page holds the section.
        for (Fragment page : again.getSupportFragmentManager().getFragments()) {
            if (page instanceof CaseDetailFragment) {
                for (Object row : Lists.items((RecyclerView) page.getView().findViewById(R.id.recyclerView))) {
                    labels.add(((CaseInnerBean) row).getTitle());
                }
            }
        }
        assertTrue(labels.contains("名医类案"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as they are
    public void aHerbOpensWithATabPerSource() {
        Activity list = Screens.launch(new Intent(app, MedicalActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (Object item : Lists.items(rows)) {
            names.add(((MedicalBean.RecordsBean) item).getName());
        }
        assertEquals(Arrays.asList("黄芪", "当归", "甘草", "黄连"), names);
        // The row shows its herb's picture, fetched from the server.
        Bitmap shown = ((BitmapDrawable) ((ImageView) rows.getChildAt(0).findViewById(R.id.ivImg)).getDrawable()).getBitmap();
        Bitmap served = BitmapFactory.decodeStream(getClass().getResourceAsStream("/stubdata/img/yaocai_黄芪.jpg"));
        // The displayed bitmap is sampled at its centre, whatever size it was scaled to, and
        // compared with a fixed point of the picture decoded straight from the test resources.
        assertEquals(served.getPixel(48, 48), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        Activity detail = openFirst(list);
        assertEquals(MedicalDetailActivity.class, detail.getClass());
        assertEquals(Arrays.asList("中华本草", "中药大辞典"), tabs(detail));
    }

    @Test
    public void formulasAreFoundByTheirIngredientsAndOpenWithATabPerSource() {
        Activity list = Screens.launch(new Intent(app, ReipeActivity.class));
        ((TextView) list.findViewById(R.id.etSearch)).setText("桂枝");
        // Only the text was set, with no search action sent, so the list must react to typing
        // alone.
        Screens.settle();
        List<String> names = new ArrayList<>();
        for (Object item : Lists.items((RecyclerView) list.findViewById(R.id.recyclerView))) {
            names.add(((ReipeBean.RecordsBean) item).getName());
        }
        // Exactly these two, in this order: any other formula returned for the keyword fails the
        // check.
        assertEquals(Arrays.asList("桂枝汤", "麻黄汤"), names);
        Activity detail = openFirst(list);
        assertEquals(ReipeDetailActivity.class, detail.getClass());
        assertEquals(Arrays.asList("伤寒论", "医宗金鉴"), tabs(detail));
    }

    @Test
    public void theCollectionListsPathsOpenTheDetailScreens() {
        // Each class's route is built from its simple name, for example
        // /knowledge/BookDetailActivity/, and must start that class with the id extra passed
        // through.
        Class<?>[] screens = {AcupunctureDetailActivity.class, BookDetailActivity.class, CaseDetailActivity.class,
                MedicalDetailActivity.class, ReipeDetailActivity.class};
        for (Class<?> screen : screens) {
            ARouter.getInstance().build("/knowledge/" + screen.getSimpleName() + "/").withString("id", "1").navigation();
            // navigation() is called without a context, so the start is read from the
            // application's shadow rather than an activity's.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertEquals("1", started.getStringExtra("id"));
        }
    }

    @Test
    public void eachSourceOfAHerbIsStarredOnItsOwnAndASharedCaseEarnsPoints() {
        Activity herb = Screens.launch(new Intent(app, MedicalDetailActivity.class).putExtra("title", "黄芪"));
        // tapGuarded waits 520 ms first so the app-wide 500 ms fast-click guard lets the tap
        // through, even right after an earlier test's tap.
        Lists.tapGuarded(herb.findViewById(R.id.ivSecondImg));
        Screens.settle();
        // The herb's first source is stored under type yaocai with id 101; the set is copied to a
        // list to compare with a one-element list.
        assertEquals(Arrays.asList("101"), new ArrayList<>(server.store.stars(PHONE, "yaocai")));
        assertEquals(R.mipmap.iv_star_select, starIcon(herb));
        ((ViewPager) herb.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.settle();
        // After moving to the second source the plain star shows, so a star belongs to one source,
        // not to the whole herb.
        assertEquals(R.mipmap.iv_star, starIcon(herb));

        Activity visit = Screens.launch(new Intent(app, CaseDetailActivity.class)
                .putExtra("id", "1").putExtra("title", "头痛医案").putExtra("dieaseName", "头痛"));
        Lists.tapGuarded(visit.findViewById(R.id.ivFirstImg));
        // Sharing starts a chooser for a result. Its EXTRA_INTENT carries the text, which joins
        // the case title and the first tab, giving 头痛医案-初诊.
        Intent sheet = shadowOf(visit).getNextStartedActivityForResult().intent;
        assertTrue(((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("头痛医案-初诊"));
        // The share count is read after RESULT_OK is fed back to the screen, and must be exactly
        // 1.
        shadowOf(visit).receiveResult(sheet, Activity.RESULT_OK, null);
        Screens.settle();
        assertEquals(1, server.store.times(PHONE, "share"));
    }
}
