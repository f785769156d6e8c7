/*
 * Robolectric tests of the clinical-learning screens: a disease's grouped formulas, its
 * description tabs, a formula's cases, a case's star and its step-by-step analysis. Each test
 * launches a screen with string extras and reads rows, tab titles and pages from its views. It
 * then checks what a tap starts, changes on screen or records in the StubServer's store. Tab
 * titles are found by walking the indicator's view tree, and started intents are read one at a
 * time from the application's shadow.
 */
package com.renneza.cmai.learn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renneza.cmai.baselib.adapter.MFragmentListAdapter;
import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.learn.activity.AnLiDetailActivity;
import com.renneza.cmai.learn.activity.AnalyseActivity;
import com.renneza.cmai.learn.activity.HomeDiseaseActivity;
import com.renneza.cmai.learn.activity.HomeDiseaseDescActivity;
import com.renneza.cmai.learn.activity.HomeDiseaseFangZhengActivity;
import com.renneza.cmai.start.Screens;
import com.warkiz.widget.IndicatorSeekBar;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A disease's groups, its description, a formula's cases, a case and its analysis. */
@RunWith(RobolectricTestRunner.class)
public class LearnScreensTest {

    /**
     * Used both for login and for reading stars back from the store, so both refer to one account.
     */
    private static final String PHONE = "13800000001";
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login(server, PHONE, "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Extras come as key, value pairs: ("diseaseName", "头痛", "diseaseId", "3") gives two extras;
     * an odd count throws on the missing value.
     */
    private Activity launch(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(app, screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Screens.launch(intent);
    }

    /**
     * Depth-first with children in index order, so titles come out in strip order; a title view's
     * own children are not searched.
     */
    private static void titles(View view, List<ClipPagerTitleView> out) {
        if (view instanceof ClipPagerTitleView) {
            out.add((ClipPagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The tab strip's titles, in order. */
    private static List<ClipPagerTitleView> titles(Activity activity) {
        List<ClipPagerTitleView> out = new ArrayList<>();
        titles(activity.findViewById(R.id.indicator), out);
        return out;
    }

    private static List<String> texts(List<ClipPagerTitleView> titles) {
        List<String> out = new ArrayList<>();
        for (TextView title : titles) {
            out.add(title.getText().toString());
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the next queued intent off the application's shadow, so two calls in a row
     * see two successive starts.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void diseaseShowsItsGroupsAndOpensAFormulaOrTheDescription() {
        HomeDiseaseActivity activity = (HomeDiseaseActivity) launch(HomeDiseaseActivity.class, "diseaseName", "头痛", "diseaseId", "3");
        RecyclerView groups = activity.findViewById(R.id.recyclerView);
        // Group rows, and the formula rows nested inside them, are read as attached child views.
        View first = groups.getChildAt(0);
        assertEquals("太阳病", text(first, R.id.tvLiuJingName));
        RecyclerView formulas = first.findViewById(R.id.recyclerView);
        assertEquals("葛根汤证", text(formulas.getChildAt(0), R.id.tvDiseaseName));
        assertEquals("少阳病", text(groups.getChildAt(1), R.id.tvLiuJingName));

        formulas.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(HomeDiseaseFangZhengActivity.class.getName(), next.getComponent().getClassName());
        // The formula screen gets its group and formula names as extras.
        assertEquals("太阳病", next.getStringExtra("liuJing"));
        assertEquals("葛根汤证", next.getStringExtra("fangzheng"));

        // The description link of the second group opens the description screen for that group.
        groups.getChildAt(1).findViewById(R.id.tvDesc).performClick();
        next = nextStarted();
        assertEquals(HomeDiseaseDescActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("少阳病", next.getStringExtra("liuJing"));

        // onRefresh is called directly and must leave exactly four groups in the adapter.
        activity.onRefresh();
        Screens.settle();
        assertEquals(4, groups.getAdapter().getItemCount());
    }

    @Test
    public void descriptionHasATabPerSectionAndOpensOnTheChannelsTab() {
        // 头痛 has no 太阴 section, so 少阴 is the fifth tab, not the sixth.
        Activity activity = launch(HomeDiseaseDescActivity.class, "diseaseName", "头痛", "liuJing", "少阴病");
        List<ClipPagerTitleView> titles = titles(activity);
        assertEquals(Arrays.asList("疾病说明", "太阳病分析", "阳明病分析", "少阳病分析", "少阴病分析", "厥阴病分析"), texts(titles));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager opens on the page whose title matches the liuJing extra, index 4 here.
        assertEquals(4, pager.getCurrentItem());
        MFragmentListAdapter adapter = (MFragmentListAdapter) pager.getAdapter();
        assertEquals("少阴头痛，恶寒无热，脉沉细，神疲欲寐。", text(adapter.getItem(4).getView(), R.id.tvDesc));

        // Tapping a title in the strip moves the pager to that page.
        titles.get(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void formulaTabsShowTheirCasesAndACaseOpensThroughTheRouter() {
        Activity activity = launch(HomeDiseaseFangZhengActivity.class,
                "diseaseName", "风寒感冒", "liuJing", "太阳病", "fangzheng", "桂枝汤证");
        assertEquals(Arrays.asList("麻黄汤证", "桂枝汤证"), texts(titles(activity)));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The fangzheng extra picks the starting tab: 桂枝汤证 is second, index 1.
        assertEquals(1, pager.getCurrentItem());

        MFragmentListAdapter adapter = (MFragmentListAdapter) pager.getAdapter();
        RecyclerView cases = adapter.getItem(1).getView().findViewById(R.id.recyclerView);
        assertEquals(1, cases.getAdapter().getItemCount());
        assertTrue(text(cases.getChildAt(0), R.id.tvDesc).startsWith("陈某"));
        cases.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(AnLiDetailActivity.class.getName(), next.getComponent().getClassName());
        // The case opens with its anliId, 1003, and the disease name passed on.
        assertEquals("1003", next.getStringExtra("anliId"));
        assertEquals("风寒感冒", next.getStringExtra("diseaseName"));
    }

    @Test
    public void starringACaseTogglesItAtTheServerAndTellsTheOtherScreens() {
        final List<String> events = new ArrayList<>();
        // Subscribed before launch so an event sent by the first star is counted; each event adds
        // one entry.
        new RxManager().on(Constants.REFRESH_STAR, new Action1<String>() {
            @Override
            public void call(String s) {
                events.add(Constants.REFRESH_STAR);
            }
        });
        Activity activity = launch(AnLiDetailActivity.class, "anliId", "1004", "diseaseName", "风寒感冒");
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tvDesc).startsWith("赵某"));
        ImageView star = activity.findViewById(R.id.ivStar);
        // The case starts unstarred.
        assertEquals(R.mipmap.iv_star, shadowOf(star.getDrawable()).getCreatedFromResId());

        // The same control toggles. The first tap stars at the server, shows the selected icon and
        // a toast, and sends one REFRESH_STAR event.
        activity.findViewById(R.id.linearCollect).performClick();
        Screens.settle();
        assertEquals(R.mipmap.iv_star_select, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.stars(PHONE, "anli").contains("1004"));
        assertEquals(1, events.size());

        // The second tap removes the star at the server and puts the plain icon back.
        activity.findViewById(R.id.linearCollect).performClick();
        Screens.settle();
        assertEquals(R.mipmap.iv_star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertFalse(server.store.stars(PHONE, "anli").contains("1004"));
    }

    @Test
    public void starringACaseThatDidNotLoadDoesNothing() {
        // Id 9999 loads no case; a star tap must neither close the screen nor store a star.
        Activity activity = launch(AnLiDetailActivity.class, "anliId", "9999", "diseaseName", "风寒感冒");
        activity.findViewById(R.id.linearCollect).performClick();
        Screens.settle();
        assertFalse(activity.isFinishing());
        assertTrue(server.store.stars(PHONE, "anli").isEmpty());
    }

    @Test
    public void analysisStepsThroughSixSectionsWithTheSeekBar() {
        Activity activity = launch(AnalyseActivity.class, "anliId", "1001", "diseaseName", "风寒感冒");
        IndicatorSeekBar seekBar = activity.findViewById(R.id.indicatorSeekBar);
        TextView next = activity.findViewById(R.id.tvNext);
        // Step 0 shows the first section in relaContent, and on this step the previous button
        // reads 返回.
        assertEquals("恶寒发热、无汗、头身痛，起于受寒之后，病属风寒感冒。", text(activity.findViewById(R.id.relaContent), R.id.tvContent));
        assertEquals("返回", text(activity.findViewById(android.R.id.content), R.id.tvPre));
        assertEquals(0, seekBar.getProgress());

        next.performClick();
        next.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relaZuCheng).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relaContent).getVisibility());
        assertEquals("麻黄9g 桂枝6g 杏仁9g 炙甘草3g", text(activity.findViewById(R.id.relaZuCheng), R.id.tvFangJi));
        // Each step moves the bar by 20: two taps reach step 2 and 40, where relaZuCheng replaces
        // relaContent to show the formula's makeup.
        assertEquals(40, seekBar.getProgress());

        next.performClick();
        next.performClick();
        next.performClick();
        assertEquals("一剂汗出热退，二剂诸症悉除。", text(activity.findViewById(R.id.relaContent), R.id.tvContent));
        // Three more taps reach the sixth section, step 5, at 100. The next button then reads 返回,
        // and a further tap closes the screen.
        assertEquals(100, seekBar.getProgress());
        assertEquals("返回", next.getText().toString());
        next.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previousOnTheFirstStepClosesTheAnalysis() {
        Activity activity = launch(AnalyseActivity.class, "anliId", "1001", "diseaseName", "风寒感冒");
        activity.findViewById(R.id.tvNext).performClick();
        // Previous from step 1 goes back to step 0 without closing; on step 0 it finishes the
        // screen.
        activity.findViewById(R.id.tvPre).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tvPre).performClick();
        assertTrue(activity.isFinishing());
    }
}
