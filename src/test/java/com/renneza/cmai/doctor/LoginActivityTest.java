/*
 * Drives the login screen through its views against the stub server, covering password login,
 * SMS-code login and the forgotten-password flow. Each flow is judged by the saved token, the
 * latest toast, whether the screen finishes, and the next started intent. setUp clears the saved
 * token so every test starts logged out. click settles after every tap, so the server's answer has
 * been handled before the asserts run.
 */
package com.renneza.cmai.doctor;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.doctor.activity.ForgotActivity;
import com.renneza.cmai.doctor.activity.LoginActivity;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The phone every test logs in with; 123456 is its valid password, and 654321 is rejected
     * until the reset sets it.
     */
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // Empty rather than removed, so token() reads "" both before any login and after a failed
        // one.
        SPUtils.getInstance().put(Constants.TOKEN, "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Screens.launch follows any screen the login screen starts by itself and returns the last
     * one.
     */
    private static Activity open() {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Settling after the tap lets the request the tap started return before anything is asserted.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    /**
     * Returns and removes the oldest intent the application recorded as started, so each call
     * consumes one; it is null once none are left.
     */
    private static Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String token() {
        return SPUtils.getInstance().getString(Constants.TOKEN);
    }

    @Test
    public void passwordLoginSavesTheTokenAndOpensTheMainScreen() {
        Activity login = open();
        type(login, R.id.etPhone, PHONE);
        type(login, R.id.etPwd, "123456");
        click(login, R.id.tvLogin);
        assertFalse(token().isEmpty());
        // The main screen is only checked as the next intent and is never built, so its own
        // requests do not run.
        assertEquals("com.renneza.cmai.doctor.activity.MainActivity", nextScreen().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = open();
        type(login, R.id.etPhone, PHONE);
        type(login, R.id.etPwd, "654321");
        click(login, R.id.tvLogin);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        assertNull(nextScreen());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLoginChecksTheCodeSent() {
        Activity login = open();
        click(login, R.id.tvSwitch);
        type(login, R.id.etPhone, PHONE);
        click(login, R.id.tvGetCode);
        // Any code other than the one sent must be refused with the server's message and no token.
        type(login, R.id.etCode, "0");
        click(login, R.id.tvLogin);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());

        // lastCode reads back the code the server recorded for this phone and purpose:
        // "loginRegister" here, "forgot" in the reset flow.
        type(login, R.id.etCode, server.store.lastCode(PHONE, "loginRegister"));
        click(login, R.id.tvLogin);
        assertFalse(token().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        Activity login = open();
        click(login, R.id.tvForgot);
        // The forgot screen is built from the intent the login screen recorded, while the login
        // screen stays open for the second half of the test.
        Activity forgot = Screens.launch(nextScreen());
        assertTrue(forgot instanceof ForgotActivity);
        type(forgot, R.id.etPhone, PHONE);
        click(forgot, R.id.tvGetCode);
        type(forgot, R.id.etCode, server.store.lastCode(PHONE, "forgot"));
        type(forgot, R.id.etPwd, "654321");
        click(forgot, R.id.tvSubmit);
        assertTrue(forgot.isFinishing());

        // Back on the first login screen, which is still open: the server must now accept the new
        // password.
        type(login, R.id.etPhone, PHONE);
        type(login, R.id.etPwd, "654321");
        click(login, R.id.tvLogin);
        assertFalse(token().isEmpty());
    }
}
