/*
 * Robolectric tests for the teleconsultation screen, each run against its own stub server with a
 * signed-in user and that user's info stored where the main screen would store it. The tests open
 * the room list from the mine tab and check its rows. They tap a row and check the meeting room
 * shown, and check the permissions the screen requests. They also check that nothing opens without
 * stored user info, and that the call service shows a foreground notification and logs its
 * sign-in.
 */
package com.tencent.liteav.meeting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.trtc.ProfileManager;
import com.renneza.cmai.start.Screens;
import com.tencent.liteav.demo.trtc.R;
import com.tencent.liteav.meeting.mvp.activity.TeleconsultationActivity;
import com.tencent.liteav.meeting.service.CallService;
import com.tencent.liteav.meeting.ui.MeetingMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeleconsultationTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server must be running before login, because the login goes to it.
        server = Screens.startServer();
        app = RuntimeEnvironment.getApplication();
        Screens.login(server, "13800000001", "123456");
        // What MainActivity stores after user/getUserInfo.
        SPUtils.getInstance().put(Constants.USER_INFO,
                server.store.publicUser(server.store.users.get("13800000001")).toString());
    }

    @After
    public void tearDown() {
        // Each setUp starts a new server, so the one from this test is stopped here.
        server.stop();
    }

    /** MineFragment's teleconsultation row: log in for the calls, then open the screen by its path. */
    private void openFromMine() {
        // Navigation happens only in onSuccess. onFailed does nothing, so a failed sign-in starts
        // no activity.
        ProfileManager.getInstance().login("10001", "", new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                ARouter.getInstance().build("/meeting/TeleconsultationActivity/").navigation();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Same as Ui.text, but it reads from a row view instead of an activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersOpenRoomsAndEntersOne() {
        // The user allows what the screen asks for: storage, microphone and camera.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // MineFragment's teleconsultation row, on the main screen's "mine" tab.
        Screens.tab(3).getView().findViewById(com.renneza.cmai.mine.R.id.linearTelemedicine).performClick();
        // The tap goes through the application, so the started intent is read from the
        // application's shadow and then launched explicitly.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TeleconsultationActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Screens.launch(next);
        // Launching the list screen also started CallService.
        assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // Rooms the user is invited to and still open, newest first.
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        // Child 0 is the newest of the two open rooms.
        View row = recyclerView.getChildAt(0);
        assertEquals("刘建国", text(row, R.id.tvName));
        assertEquals("男    56岁", text(row, R.id.tvInfo));
        assertEquals("会诊专家：张仲文、李守仁", text(row, R.id.tvSpecial));
        // Only the prefix is checked, because the rest of the text depends on when the stub server
        // created the room.
        assertTrue(text(row, R.id.tvCreateTime).startsWith("建立时间：20"));
        // Counts from the room's creation, 12 minutes ago.
        assertTrue(((Chronometer) row.findViewById(R.id.chronometer)).getText().toString().startsWith("12:"));
        assertEquals("赵秀英", text(recyclerView.getChildAt(1), R.id.tvName));

        // Settling lets the click's work finish before the list activity's shadow is asked what it
        // started.
        row.performClick();
        Screens.settle();
        Activity room = Screens.launch(shadowOf(list).getNextStartedActivity());
        assertTrue(room instanceof MeetingMainActivity);
        View content = room.findViewById(android.R.id.content);
        // content.toString() is the failure message. findText searches the whole view tree for an
        // exact match.
        assertTrue(content.toString(), findText(content, "房间号：385201"));
        assertTrue(findText(content, "用户：10001"));
    }

    @Test
    public void withoutAStoredUserATappedRoomIsNotEntered() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Removes the user info that setUp stored.
        SPUtils.getInstance().remove(Constants.USER_INFO);
        // The screen is launched directly here, without going through the mine tab.
        Activity list = Screens.launch(new Intent(app, TeleconsultationActivity.class));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Screens.settle();
        // Null means the tap started no activity.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theScreenAsksForTheMicrophoneAndCamera() {
        openFromMine();
        // No permissions are granted in this test. Setting the screen up starts
        // UtilsTransActivity, and building that activity records the permission request on its
        // shadow.
        Robolectric.buildActivity(TeleconsultationActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Activity ask = Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> asked = Arrays.asList(shadowOf(ask).getLastRequestedPermission().requestedPermissions);
        // containsAll lets the request include other permissions as well, such as storage.
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)));
    }

    @Test
    public void withoutAStoredUserTheScreenDoesNotOpen() {
        SPUtils.getInstance().remove(Constants.USER_INFO);
        openFromMine();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void callServiceRunsInTheForegroundAndSignsInToImAndTheMeeting() {
        openFromMine();
        // The service is built directly instead of from the started intent. Settling lets its
        // sign-ins complete before the notification and the logs are checked.
        CallService service = Robolectric.buildService(CallService.class).create().get();
        Screens.settle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("临证学习", shadowOf(notification).getContentTitle().toString());
        boolean signedIn = false;
        // Scans the log lines tagged "based" for the sign-in of the user id that openFromMine
        // used. Once the flag is true, the |= keeps it true.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("based")) {
            signedIn |= item.msg.equals("login success: 10001");
        }
        assertTrue(signedIn);
    }

    /**
     * Depth-first search that returns on the first TextView whose whole text equals text. A view
     * that is neither a TextView with that text nor a group returns false.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
