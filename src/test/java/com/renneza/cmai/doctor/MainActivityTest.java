/*
 * Tests how the main screen starts. Without a valid token it leads to the login screen. With one,
 * it stores the user, shows four tabs that the bottom bar and the RxManager bus can both switch,
 * and needs two back presses to finish. It offers an update dialog only when the server's version
 * is newer than the installed one. The installed version is set in Robolectric's package info
 * before the screen starts.
 */
package com.renneza.cmai.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.doctor.activity.LoginActivity;
import com.renneza.cmai.doctor.activity.MainActivity;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // With an empty token, starting the main screen ends at LoginActivity, which
        // Screens.launch follows to.
        SPUtils.getInstance().put(Constants.TOKEN, "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity start() {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The version name the manifest gave the installed app. */
    private static void installed(String versionName) {
        // Writes into the package info Robolectric keeps for the app itself, so the screen reads
        // this version name as the installed one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = versionName;
    }

    /**
     * Walks depth-first and adds each TextView's text in child order; other leaf views add
     * nothing. It returns into so calls can be chained.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void withoutAValidTokenTheLoginScreenOpens() {
        assertTrue(start() instanceof LoginActivity);
    }

    @Test
    public void fourTabsSwitchedByTheBarAndTheBusAndTheUserIsStored() {
        Screens.login(server, "13800000001", "123456");
        Activity main = start();
        assertTrue(main instanceof MainActivity);
        assertTrue(SPUtils.getInstance().getString(Constants.USER_INFO).contains("张仲文"));
        ViewGroup bar = main.findViewById(R.id.bottomBarLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The text order follows the bar's children, and child i selects pager page i.
        assertEquals("[临证学习, 模拟训练, 知识库, 我的]", texts(bar, new ArrayList<String>()).toString());
        assertEquals(4, pager.getAdapter().getCount());

        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected());
        // A CHANGE_MAIN_TAB post carrying 3 switches the pager; the assert right after shows this
        // happens without settling the looper.
        new RxManager().post(Constants.CHANGE_MAIN_TAB, 3);
        assertEquals(3, pager.getCurrentItem());

        // The first back press must leave the screen open; only the second finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() {
        Screens.login(server, "13800000001", "123456");
        // 1.9.0 against the server's 1.10.0 must count as older: compared part by part, 9 < 10,
        // although as plain strings "1.9.0" sorts after "1.10.0".
        installed("1.9.0");
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView(), new ArrayList<String>()).contains("是否升级到1.10.0版本？"));
    }

    @Test
    public void theSameOrAnOlderVersionOffersNothing() {
        Screens.login(server, "13800000001", "123456");
        // Two starts, one with the same version and one with a newer one; neither may leave a
        // dialog behind.
        installed("1.10.0");
        start();
        installed("2.0.0");
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
