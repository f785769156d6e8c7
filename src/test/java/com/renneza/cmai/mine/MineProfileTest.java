/*
 * Drives the mine tab's profile screens under Robolectric against a stub server that each test
 * starts, logs the fixed phone into, and stops afterwards. Screens are reached either by tapping a
 * row of the main screen's mine tab and launching the intent it started, or by launching an
 * activity directly. The click helpers settle after each tap, so server replies have landed before
 * anything is asserted. Outcomes are checked both on screen and in the stub server's live user
 * records, which some tests also edit to set up a case.
 */
package com.renneza.cmai.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renneza.cmai.baselib.base.RxManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.mine.activity.AuthenticationActivity;
import com.renneza.cmai.mine.activity.ChangeNewPhoneActivity;
import com.renneza.cmai.mine.activity.ChangePhoneActivity;
import com.renneza.cmai.mine.activity.ModifyPwdActivity;
import com.renneza.cmai.mine.activity.ModifyPwdNextActivity;
import com.renneza.cmai.mine.activity.PersonInfoActivity;
import com.renneza.cmai.mine.activity.SetPwdActivity;
import com.renneza.cmai.mine.activity.TaskActivity;
import com.renneza.cmai.mine.activity.UserDescActivity;
import com.renneza.cmai.mine.fragment.MineFragment;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's profile screens: profile summary, profile and avatar, real-name authentication,
 * bound phone and password, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    /**
     * The logged-in user's phone, which also keys that user's record in the stub server's store.
     */
    private static final String PHONE = "13800000001";

    private StubServer server;
    /**
     * Set only by mine() and read by tearDown; it stays null in tests that never open the main
     * screen, so nothing is destroyed for them.
     */
    private Fragment mine;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login call, which is handed it; tearDown stops it last.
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
        // Tab index 3 is the mine tab; keeping the fragment in the field lets tearDown destroy its
        // activity.
        mine = Screens.tab(3);
        return mine;
    }

    /** Clicks a row of the mine tab and launches the screen it opens. */
    private static Activity open(Fragment tab, int row) {
        // The intent is read from the application's record of started activities; reading consumes
        // it, so a later read sees the next start or null.
        click(tab.getView().findViewById(row));
        return Screens.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private JsonObject serverUser(String phone) {
        // Returns the server's live record, so edits made with addProperty change what the app
        // fetches next.
        return server.store.users.get(phone);
    }

    private static Activity launch(Class<? extends Activity> screen) {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settling after the tap lets the request it sends finish before the caller asserts.
        Screens.settle();
    }

    private static void click(View view) {
        view.performClick();
        Screens.settle();
    }

    private static String text(Activity activity, int id) {
        // Going through the decor view lets one lookup serve both activities and plain views.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The screen the activity opened last, launched. */
    private static Activity next(Activity activity) {
        // Reads the activity's own record of starts, unlike open, which reads the application's.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Screens.launch(intent);
    }

    @Test
    public void mineTabShowsTheStoredUserAndOpensItsRows() {
        // Two stars make the collection count read 2条.
        server.store.toggleStar(PHONE, "yian", "1");
        server.store.toggleStar(PHONE, "fangji", "201");
        View tab = mine().getView();
        assertTrue(mine instanceof MineFragment);

        assertEquals("张仲文", text(tab, R.id.tvName));
        assertEquals("VIP2", text(tab, R.id.tvLevel));
        assertEquals("120", text(tab, R.id.tvScore));
        assertEquals("未认证", text(tab, R.id.tvIdentifyStatus));
        assertEquals("2条", text(tab, R.id.tvCollectNum));

        // Clicked without settling: only which screen was started is checked, not what it loads.
        tab.findViewById(R.id.linearAuth).performClick();
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabWithoutAStoredUserStillOpensItsRows() {
        // With the stored user removed and the server unreachable, the tab runs with no user at
        // all.
        SPUtils.getInstance().remove(Constants.USER_INFO);
        System.setProperty("cmai.server", "http://127.0.0.1:1"); // no network: the user is never fetched
        View tab = mine().getView();
        click(tab.findViewById(R.id.linearTelemedicine));
        // Without a user the telemedicine row starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The score row still opens its screen.
        assertTrue(open(mine, R.id.relaScore) instanceof TaskActivity);
        Activity userInfo = open(mine, R.id.linearUserInfo);
        click(userInfo, R.id.tvModifyPwd);
        assertNull(shadowOf(userInfo).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as they are
    public void newAvatarIsUploadedAndBecomesTheUsers() throws Exception {
        Activity userInfo = open(mine(), R.id.linearUserInfo);
        // A solid green 40 by 40 PNG, so the centre pixel checked at the end, (20, 20), tells the
        // uploaded picture apart from the default head.
        File picture = File.createTempFile("avatar", ".png");
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the avatar row is tapped, so the tap proceeds to the picker started for
        // result that is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(userInfo, R.id.linearAvatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectPhoto));
        LocalMedia cropped = new LocalMedia();
        // Only the cut path is set, as a cropped pick carries it.
        cropped.setCutPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(cropped);
        // What PictureSelector hands back after the crop.
        shadowOf(userInfo).receiveResult(shadowOf(userInfo).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        // Lets the upload and the user refetch finish before the toast and the stored user are
        // read.
        Screens.settle();

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String avatar = serverUser(PHONE).get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith("https://yun.clinic-host.example/upload/yun-avatar/"));
        // MainActivity fetched the user again and stored it.
        assertTrue(SPUtils.getInstance().getString(Constants.USER_INFO).contains(avatar));
        // The mine tab shows the uploaded picture, fetched from the server, not the default head.
        Bitmap shown = ((BitmapDrawable) ((ImageView) mine.getView().findViewById(R.id.ivUserImg)).getDrawable()).getBitmap();
        // 40 / 2 = 20 on each axis picks the centre pixel.
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void descriptionIsSavedToTheUser() {
        Activity desc = launch(UserDescActivity.class);
        // Nine characters typed, but the counter reads 5/200 and the saved description is the same
        // five characters: the surrounding spaces are dropped.
        type(desc, R.id.etDesc, "  擅长脾胃病  ");
        assertEquals("5/200", text(desc, R.id.tvNum));
        click(desc, R.id.tvHeadRight);

        assertTrue(desc.isFinishing());
        assertEquals("擅长脾胃病", serverUser(PHONE).get("description").getAsString());
    }

    @Test
    public void authenticationSetsNameSexAndBirthFromTheCard() {
        Activity auth = open(mine(), R.id.linearAuth);
        type(auth, R.id.etName, "李时珍");
        // The assertions below expect the sex and birth date stored for the user to follow from
        // this number.
        type(auth, R.id.etIdCard, "11010519491231002X");
        click(auth, R.id.tvSubmit);

        assertTrue(auth.isFinishing());
        JsonObject user = serverUser(PHONE);
        assertEquals("李时珍", user.get("name").getAsString());
        assertEquals("女", user.get("sex").getAsString());
        assertEquals("1949-12-31", user.get("birth").getAsString());
        // MainActivity's refreshed user reaches the screens: the tab and the profile show the card's data.
        assertEquals("已认证", text(mine.getView(), R.id.tvIdentifyStatus));
        // Launched after the tab shows the new status, so it reads the refreshed stored user.
        Activity person = launch(PersonInfoActivity.class);
        assertEquals("李时珍", text(person, R.id.tvName));
        assertEquals("女", text(person, R.id.tvSex));
    }

    @Test
    public void wrongIdCardShowsTheServersMessage() {
        Activity auth = launch(AuthenticationActivity.class);
        type(auth, R.id.etName, "李时珍");
        // Differs from the accepted number only in its last character.
        type(auth, R.id.etIdCard, "110105194912310021");
        click(auth, R.id.tvSubmit);

        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
        // The card field stays empty on the server: nothing is stored after a rejected number.
        assertEquals("", serverUser(PHONE).get("idCardNum").getAsString());
    }

    @Test
    public void ageCountsWholeYearsFromTheBirthDate() {
        // Forty years back plus one day means the 40th birthday is tomorrow, so the whole years
        // count 39; moved one day earlier, the birthday is today and the count becomes 40.
        LocalDate birthdayTomorrow = LocalDate.now().minusYears(40).plusDays(1);
        serverUser(PHONE).addProperty("birth", birthdayTomorrow.toString());
        // Opening the main screen makes MainActivity fetch the edited user before the profile
        // reads it.
        mine();
        Activity person = launch(PersonInfoActivity.class);
        assertEquals("39", text(person, R.id.tvAge));

        serverUser(PHONE).addProperty("birth", birthdayTomorrow.minusDays(1).toString());
        // The posted event makes the already open profile reload the user, with no relaunch.
        new RxManager().post(Constants.REFRESH_USER_INFO, "");
        Screens.settle();
        assertEquals("40", text(person, R.id.tvAge));
    }

    @Test
    public void boundPhoneIsChangedWithACodeToEachPhone() {
        Activity userInfo = open(mine(), R.id.linearUserInfo);
        click(userInfo, R.id.linearPhone);
        Activity change = next(userInfo);
        assertTrue(change instanceof ChangePhoneActivity);
        click(change, R.id.tvGetCode);
        // The code the server issued for the old phone under changePhone; the new phone's code is
        // read under changeNewPhone.
        type(change, R.id.etCode, server.store.lastCode(PHONE, "changePhone"));
        click(change, R.id.tvNext);

        Activity bind = next(change);
        assertTrue(bind instanceof ChangeNewPhoneActivity);
        type(bind, R.id.etPhone, "13900000002");
        click(bind, R.id.tvGetCode);
        type(bind, R.id.etCode, server.store.lastCode("13900000002", "changeNewPhone"));
        click(bind, R.id.tvSubmit);

        assertTrue(bind.isFinishing());
        // The profile masks the new phone, keeping its first three and last four digits.
        assertEquals("139****0002", text(userInfo, R.id.tvPhone));
        // Still logged in, under the new phone.
        assertEquals("13900000002", server.store.publicUser(serverUser("13900000002")).get("phone").getAsString());
    }

    @Test
    public void passwordIsChangedAfterTheCurrentOneIsChecked() {
        Activity userInfo = open(mine(), R.id.linearUserInfo);
        click(userInfo, R.id.tvModifyPwd);
        Activity check = next(userInfo);
        assertTrue(check instanceof ModifyPwdActivity);
        type(check, R.id.etPwd, "123456");
        click(check, R.id.tvNext);

        Activity update = next(check);
        assertTrue(update instanceof ModifyPwdNextActivity);
        type(update, R.id.etPwd, "654321");
        type(update, R.id.etPwdAgain, "654321");
        click(update, R.id.tvNext);

        assertTrue(update.isFinishing());
        // No assertion follows: logging in with the new password is the check.
        Screens.login(server, PHONE, "654321");
    }

    @Test
    public void wrongCurrentPasswordStopsTheChange() {
        Activity check = launch(ModifyPwdActivity.class);
        type(check, R.id.etPwd, "000000");
        click(check, R.id.tvNext);

        assertEquals("原密码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        // The server still holds the old password.
        assertEquals("123456", serverUser(PHONE).get("password").getAsString());
    }

    @Test
    public void userWithoutPasswordSetsOne() {
        // An empty password sends the same row to SetPwdActivity rather than the two-step modify
        // flow of the test above.
        serverUser(PHONE).addProperty("password", "");
        Activity userInfo = open(mine(), R.id.linearUserInfo);
        click(userInfo, R.id.tvModifyPwd);
        Activity set = next(userInfo);
        assertTrue(set instanceof SetPwdActivity);
        type(set, R.id.etPwd, "abc12345");
        type(set, R.id.etPwdAgain, "abc12345");
        click(set, R.id.tvNext);

        assertTrue(set.isFinishing());
        assertEquals("abc12345", serverUser(PHONE).get("password").getAsString());
    }
}
