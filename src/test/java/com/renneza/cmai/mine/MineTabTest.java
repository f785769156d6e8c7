/*
 * Drives the mine tab's other screens under Robolectric against a stub server started and logged
 * into for each test: sign-in, tasks, point history, growth, feedback, collections, about and log
 * out. Tests tap views through a helper that settles afterwards, then compare screen text with the
 * server's records, chiefly the user's points. Where a request must fail, the server address
 * property is pointed at a dead port and later set back to the stub server's URL. Screens whose
 * pages listen to app-wide events are built with an ActivityController and destroyed at the test's
 * end, as the main screen is in tearDown.
 */
package com.renneza.cmai.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.doctor.activity.LoginActivity;
import com.renneza.cmai.mine.activity.AboutUsActivity;
import com.renneza.cmai.mine.activity.AuthenticationActivity;
import com.renneza.cmai.mine.activity.FeedBackActivity;
import com.renneza.cmai.mine.activity.GrowthActivity;
import com.renneza.cmai.mine.activity.MyCollectionActivity;
import com.renneza.cmai.mine.activity.ScoreDetailActivity;
import com.renneza.cmai.mine.activity.SignActivity;
import com.renneza.cmai.mine.adapter.SignAdapter;
import com.renneza.cmai.mine.fragment.CollectCaseFragment;
import com.renneza.cmai.mine.fragment.KnowledgeCollectionFragment;
import com.renneza.cmai.mine.fragment.LearnCollectionFragment;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's other screens: sign-in, tasks, points, growth, feedback, about and log out,
 * against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The logged-in user's phone, which also keys that user's record in the stub server's store.
     */
    private static final String PHONE = "13800000001";

    private StubServer server;
    /**
     * Set only by mine() and read by tearDown; null in tests that never open the main screen.
     */
    private Fragment mine;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login(server, PHONE, "123456");
    }

    @After
    public void tearDown() {
        if (mine != null) {
            // Its bus listeners would outlive the test.
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(mine.getActivity());
        }
        server.stop();
    }

    /** The main screen at the mine tab; MainActivity has fetched and stored the user. */
    private Fragment mine() {
        // Tab index 3 is the mine tab; keeping the fragment lets tearDown destroy its activity.
        mine = Screens.tab(3);
        return mine;
    }

    /** Clicks a row of the mine tab and launches the screen it opens. */
    private static Activity open(Fragment tab, int row) {
        click(tab.getView().findViewById(row));
        // Reading the application's started intent consumes it, so each call sees only the newest
        // start.
        return Screens.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private int points() {
        // Read live from the server; the fixture user starts at 120, so a sign-in's 5 gives 125
        // and a claimed task's 10 gives 130.
        return server.store.users.get(PHONE).get("integralValue").getAsInt();
    }

    private static Activity launch(Class<? extends Activity> screen) {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void click(View view) {
        view.performClick();
        Screens.settle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row at position of the activity's list. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewByPosition returns null for rows not laid out, so only positions already on
        // screen can be read.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String started(Activity activity) {
        // Consumes the activity's next started intent, so it is read once per start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Points the app at a port where nothing listens: its requests fail as with no network. */
    private static void offline() {
        // The property stays set until a test sets it back to server.url().
        System.setProperty("cmai.server", "http://127.0.0.1:1");
    }

    @Test
    public void signInEarnsPointsOnceADay() throws Exception {
        Activity sign = launch(SignActivity.class);
        // One row per day of the week.
        assertEquals(7, ((RecyclerView) sign.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("立即签到", text(sign, R.id.tvSign));

        click(sign.findViewById(R.id.tvSign));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog reports 5 points, and the server total moves from 120 to 125.
        assertEquals("积分+5", text(dialog.getWindow().getDecorView(), R.id.tvScore));
        assertEquals(125, points());
        assertEquals("今日已签到", text(sign, R.id.tvSign));
        assertEquals("已累计签到1天", text(sign, R.id.tvSignDay));
        SignAdapter week = (SignAdapter) ((RecyclerView) sign.findViewById(R.id.recyclerView)).getAdapter();
        for (int day = 0; day < 7; day++) { // the days before today, unsigned, earn nothing
            String value = week.getItem(day).getAddIntegralValue();
            assertEquals(value.isEmpty() ? "" : value + "积分", text(row(sign, R.id.recyclerView, day), R.id.tvScore));
        }

        Thread.sleep(600); // past the fast-click guard
        click(sign.findViewById(R.id.tvSign));
        // A second sign-in on the same day is refused with a toast, and the total stays 125.
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(125, points());
    }

    @Test
    public void signInTappedAfterTheRecordFailedToLoadSignsIn() throws Exception {
        // Offline only while the screen loads, so its record fails; the address is restored before
        // the tap, which must still sign in.
        offline();
        Activity sign = launch(SignActivity.class);
        System.setProperty("cmai.server", server.url());
        Thread.sleep(600); // past the fast-click guard, which an earlier test may have set
        click(sign.findViewById(R.id.tvSign));

        assertEquals(125, points());
        assertEquals("今日已签到", text(sign, R.id.tvSign));
    }

    @Test
    public void finishedTaskIsClaimedOnceAndUnfinishedOneLeadsToItsScreen() {
        Activity task = open(mine(), R.id.relaScore);
        View loginFirst = row(task, R.id.recyclerView, 0);
        assertEquals("首次登录", text(loginFirst, R.id.tvTitle));
        // The first row's task is done but unclaimed, so its button reads 领取.
        assertEquals("领取", text(loginFirst, R.id.tvStatus));

        click(loginFirst.findViewById(R.id.tvStatus));
        assertEquals("成长值+10      积分10", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvScore));
        // 120 + 10 = 130, on the server and in the screen's own score.
        assertEquals(130, points());
        assertEquals("130", text(task, R.id.tvScore));
        assertEquals("已领取", text(row(task, R.id.recyclerView, 0), R.id.tvStatus));

        View authentication = row(task, R.id.recyclerView, 1);
        // The second row's task is unfinished, and its button leads to the screen that completes
        // it.
        assertEquals("去完成", text(authentication, R.id.tvStatus));
        click(authentication.findViewById(R.id.tvStatus));
        assertEquals(AuthenticationActivity.class.getName(), started(task));
    }

    @Test
    public void unfinishedTaskOfATabSwitchesTheMainScreenToIt() {
        Activity task = open(mine(), R.id.relaScore);
        // Row 1 of the daily list; tapping it closes the task screen and puts the main pager back
        // on page 0.
        View study = row(task, R.id.recyclerViewDay, 1);
        assertEquals("去完成", text(study, R.id.tvStatus));
        click(study.findViewById(R.id.tvStatus));

        assertTrue(task.isFinishing());
        assertEquals(0, ((ViewPager) mine.getActivity().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void scoreDetailPagesThroughThePointChanges() {
        Activity detail = launch(ScoreDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("模拟临证一次", text(first, R.id.tvName));
        assertEquals("+10", text(first, R.id.tvScore));

        // Scrolling to the last position sets off the adapter's load-more for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        // 12 changes: the first page of 10, then the rest.
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void failedLoadMoreIsRetriedFromTheFooter() {
        Activity detail = launch(ScoreDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Offline only after the first page has loaded, so just the load-more fails.
        offline();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
        System.setProperty("cmai.server", server.url());
        // The footer, failed, asks for the same page again.
        click(list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1));
        // Still 12, that is 10 + 2: the retried page is added once and the first page is not
        // loaded again.
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void growthShowsTheLevelLadderAgainstTheUsersGrowth() {
        // Opening the main screen fetches and stores the user whose growth this screen reads.
        mine();
        Activity growth = launch(GrowthActivity.class);
        assertEquals("V2", text(growth, R.id.tvCurrentVip));
        assertEquals("V1", text(growth, R.id.tvLastVip));
        // At V2 only one lower level exists, so the label for a second lower one is hidden.
        assertEquals(View.GONE, growth.findViewById(R.id.tvLastTwoVip).getVisibility());
        assertEquals("V3", text(growth, R.id.tvNextVip));
        assertEquals("距V3会员还需180成长值", text(growth, R.id.tvLevelTips));
        assertEquals(64, ((ProgressBar) growth.findViewById(R.id.progressBar)).getProgress());
    }

    /** Feedback with the text and a picture saved under the name's suffix ("" for none), picked. */
    private static Activity feedback(String content, String suffix) throws Exception {
        Activity feedback = launch(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText(content);
        // An empty suffix is used as given, so the file gets no extension; only a null suffix
        // would get a default one.
        File picture = File.createTempFile("feedback", suffix);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Just five bytes: the tests check that the file is uploaded and the feedback
            // accepted, not the picture's content.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Tapping the image slot starts the picker for result, answered below.
        click(feedback.findViewById(R.id.ivImg));
        LocalMedia picked = new LocalMedia();
        // The real path is set rather than a cut path, since this pick is not cropped.
        picked.setRealPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // What PictureSelector hands back for the picture picked.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        return feedback;
    }

    @Test
    public void feedbackWithAPictureUploadsItFirst() throws Exception {
        Activity feedback = feedback("医案检索希望支持按方剂筛选", ".jpg");

        click(feedback.findViewById(R.id.tvSubmit));
        // Taken: the server checks that the feedback's picture is one uploaded.
        assertTrue(feedback.isFinishing());
        // Exactly one feedback request reached the server.
        assertEquals(1, server.store.times(PHONE, "feedback"));
        // The picture went up as feedback, not as the avatar.
        assertEquals("", server.store.users.get(PHONE).get("avatar").getAsString());
    }

    @Test
    public void feedbackWithAPictureNamedWithoutExtensionUploadsIt() throws Exception {
        Activity feedback = feedback("希望增加夜间模式", "");
        click(feedback.findViewById(R.id.tvSubmit));
        assertTrue(feedback.isFinishing());
        assertEquals(1, server.store.times(PHONE, "feedback"));
    }

    /** The page fragment of the type that the activity's pager shows. */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Throws instead of returning null, so a missing page fails the test with the type's name.
        T page = page(activity.getSupportFragmentManager().getFragments(), type);
        if (page == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return page;
    }

    /** Among the fragments and the pages nested in them. */
    private static <T extends Fragment> T page(List<Fragment> fragments, Class<T> type) {
        // Depth first: each fragment is tested before the fragments nested in it, and the first
        // match wins.
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T nested = page(fragment.getChildFragmentManager().getFragments(), type);
            if (nested != null) {
                return nested;
            }
        }
        // Null lets the caller above keep searching siblings.
        return null;
    }

    /** The knowledge tab's sub-tab titles, with their counts. */
    private static String knowledgeTitles(FragmentActivity collection) {
        ViewPager kinds = page(collection, KnowledgeCollectionFragment.class).getView().findViewById(R.id.viewPager);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < kinds.getAdapter().getCount(); i++) {
            titles.append(kinds.getAdapter().getPageTitle(i)).append(' ');
        }
        // Trimming drops the space appended after the last title.
        return titles.toString().trim();
    }

    @Test
    public void myCollectionListsTheStarsAndOpensThem() {
        // Two yian and one bookmark star give the knowledge counts 医案(2) and 书籍(1); the two anli
        // stars show in the learn tab as two groups.
        server.store.toggleStar(PHONE, "yian", "1");
        server.store.toggleStar(PHONE, "yian", "3");
        server.store.toggleStar(PHONE, "bookmark", "2");
        server.store.toggleStar(PHONE, "anli", "1004");
        server.store.toggleStar(PHONE, "anli", "3001");
        // Built here rather than launched, to be destroyed at the end: its pages listen to REFRESH_STAR.
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        Screens.settle();
        FragmentActivity collection = controller.get();

        assertEquals("药典(0) 方剂(0) 书籍(1) 穴位(0) 医案(2)", knowledgeTitles(collection));
        ViewPager kinds = page(collection, KnowledgeCollectionFragment.class).getView().findViewById(R.id.viewPager);
        // Item 4 is the fifth sub-tab, 医案.
        kinds.setCurrentItem(4);
        Screens.settle();
        RecyclerView cases = page(collection, CollectCaseFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(2, cases.getAdapter().getItemCount());
        // Named last, but it is the row at position 0.
        View last = cases.getLayoutManager().findViewByPosition(0);
        assertEquals("失眠医案", text(last, R.id.tvTitle));
        click(last);
        Intent caseDetail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.renneza.cmai.knowledge.activity.CaseDetailActivity", caseDetail.getComponent().getClassName());
        // The case's title reaches the detail screen as an extra.
        assertEquals("失眠医案", caseDetail.getStringExtra("title"));

        ((ViewPager) collection.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.settle();
        RecyclerView groups = page(collection, LearnCollectionFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(2, groups.getAdapter().getItemCount());
        View cold = groups.getLayoutManager().findViewByPosition(0);
        assertEquals("风寒感冒", text(cold, R.id.tvJibing));
        RecyclerView notes = cold.findViewById(R.id.recyclerView);
        click(notes.getLayoutManager().findViewByPosition(0));
        Intent anli = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.renneza.cmai.learn.activity.AnLiDetailActivity", anli.getComponent().getClassName());
        // The anli id travels as a string extra.
        assertEquals("1004", anli.getStringExtra("anliId"));
        // Destroyed here so its pages stop listening to REFRESH_STAR after the test.
        controller.destroy();
    }

    @Test
    public void starsChangedElsewhereReloadTheCountsAndTheSearchFiltersCases() {
        server.store.toggleStar(PHONE, "anli", "1004");
        server.store.toggleStar(PHONE, "anli", "3001");
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        Screens.settle();
        FragmentActivity collection = controller.get();
        // Only anli stars exist, so all five knowledge counts are zero.
        assertEquals("药典(0) 方剂(0) 书籍(0) 穴位(0) 医案(0)", knowledgeTitles(collection));

        // What a knowledge detail screen does when a star is toggled.
        server.store.toggleStar(PHONE, "zhenjiu", "1");
        // Posting the event makes the open pages reload their counts, with no relaunch.
        new RxManager().post(Constants.REFRESH_STAR, "");
        Screens.settle();
        assertEquals("药典(0) 方剂(0) 书籍(0) 穴位(1) 医案(0)", knowledgeTitles(collection));

        ((ViewPager) collection.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.settle();
        View learn = page(collection, LearnCollectionFragment.class).getView();
        ((EditText) learn.findViewById(R.id.etSearch)).setText("头痛");
        Screens.settle();
        RecyclerView groups = learn.findViewById(R.id.recyclerView);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("头痛", text(groups.getLayoutManager().findViewByPosition(0), R.id.tvJibing));
        // Destroyed so its pages stop listening to REFRESH_STAR after the test.
        controller.destroy();
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        Activity about = launch(AboutUsActivity.class);
        assertEquals("临证学习", text(about, R.id.tvName));
        assertEquals("版本号：V1.0.0", text(about, R.id.tvVersion));
    }

    @Test
    public void logOutClearsTheTokenClosesEveryScreenAndOpensTheLogin() {
        Activity setting = open(mine(), R.id.linearSetting);
        click(setting.findViewById(R.id.tvExit));

        // The token is left as an empty string rather than a stale value.
        assertEquals("", SPUtils.getInstance().getString(Constants.TOKEN));
        assertTrue(setting.isFinishing());
        assertTrue(mine.getActivity().isFinishing());
        // Read from the application because the login screen is started after the screens are
        // finished.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The intent must launch a working login screen, not only name it.
        assertTrue(Screens.launch(login) instanceof LoginActivity);
    }
}
