package com.renneza.cmai.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.mine.activity.AuthenticationActivity;
import com.renneza.cmai.mine.activity.ChangeNewPhoneActivity;
import com.renneza.cmai.mine.activity.ChangePhoneActivity;
import com.renneza.cmai.mine.activity.ModifyPwdActivity;
import com.renneza.cmai.mine.activity.ModifyPwdNextActivity;
import com.renneza.cmai.mine.activity.PersonInfoActivity;
import com.renneza.cmai.mine.activity.SetPwdActivity;
import com.renneza.cmai.mine.activity.UserDescActivity;
import com.renneza.cmai.mine.activity.UserInfoActivity;
import com.renneza.cmai.mine.fragment.MineFragment;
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
import java.time.LocalDate;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab, part 1: profile summary, profile and avatar, real-name authentication, bound phone
 * and password, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    private static final String PHONE = "13800000001";

    private StubServer server;
    private MainScreenStandIn main;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        Screens.login(server, PHONE, "123456");
        storeUser(PHONE);
        main = new MainScreenStandIn();
    }

    @After
    public void tearDown() {
        main.stop();
        server.stop();
    }

    /** What MainActivity stores after user/getUserInfo. */
    private void storeUser(String phone) {
        SPUtils.getInstance().put(Constants.USER_INFO, server.store.publicUser(server.store.users.get(phone)).toString());
    }

    private JsonObject serverUser(String phone) {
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
        Screens.settle();
    }

    private static void click(View view) {
        view.performClick();
        Screens.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen the activity opened last, launched. */
    private static Activity next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Screens.launch(intent);
    }

    @Test
    public void mineTabShowsTheStoredUserAndOpensItsRows() {
        server.store.toggleStar(PHONE, "yian", "1");
        server.store.toggleStar(PHONE, "fangji", "201");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        Screens.settle();

        assertEquals("张仲文", text(host, R.id.tvName));
        assertEquals("VIP2", text(host, R.id.tvLevel));
        assertEquals("120", text(host, R.id.tvScore));
        assertEquals("未认证", text(host, R.id.tvIdentifyStatus));
        assertEquals("2条", text(host, R.id.tvCollectNum));

        host.findViewById(R.id.linearAuth).performClick();
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void newAvatarIsUploadedAndBecomesTheUsers() throws Exception {
        Activity userInfo = launch(UserInfoActivity.class);
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(userInfo, R.id.linearAvatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectPhoto));
        LocalMedia cropped = new LocalMedia();
        cropped.setCutPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(cropped);
        // What PictureSelector hands back after the crop.
        shadowOf(userInfo).receiveResult(shadowOf(userInfo).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        Screens.settle();

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String avatar = serverUser(PHONE).get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith("https://yun.clinic-host.example/upload/yun-avatar/"));
        // The user was fetched again and stored.
        assertTrue(SPUtils.getInstance().getString(Constants.USER_INFO).contains(avatar));
    }

    @Test
    public void descriptionIsSavedToTheUser() {
        Activity desc = launch(UserDescActivity.class);
        type(desc, R.id.etDesc, "  擅长脾胃病  ");
        assertEquals("5/200", text(desc, R.id.tvNum));
        click(desc, R.id.tvHeadRight);

        assertTrue(desc.isFinishing());
        assertEquals("擅长脾胃病", serverUser(PHONE).get("description").getAsString());
    }

    @Test
    public void authenticationSetsNameSexAndBirthFromTheCard() {
        Activity auth = launch(AuthenticationActivity.class);
        type(auth, R.id.etName, "李时珍");
        type(auth, R.id.etIdCard, "11010519491231002X");
        click(auth, R.id.tvSubmit);

        assertTrue(auth.isFinishing());
        JsonObject user = serverUser(PHONE);
        assertEquals("李时珍", user.get("name").getAsString());
        assertEquals("女", user.get("sex").getAsString());
        assertEquals("1949-12-31", user.get("birth").getAsString());
        // The refreshed user reaches the screens: the profile now shows the card's data.
        Activity person = launch(PersonInfoActivity.class);
        assertEquals("李时珍", text(person, R.id.tvName));
        assertEquals("女", text(person, R.id.tvSex));
    }

    @Test
    public void wrongIdCardShowsTheServersMessage() {
        Activity auth = launch(AuthenticationActivity.class);
        type(auth, R.id.etName, "李时珍");
        type(auth, R.id.etIdCard, "110105194912310021");
        click(auth, R.id.tvSubmit);

        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(auth.isFinishing());
        assertEquals("", serverUser(PHONE).get("idCardNum").getAsString());
    }

    @Test
    public void ageCountsWholeYearsFromTheBirthDate() {
        LocalDate birthdayTomorrow = LocalDate.now().minusYears(40).plusDays(1);
        serverUser(PHONE).addProperty("birth", birthdayTomorrow.toString());
        storeUser(PHONE);
        assertEquals("39", text(launch(PersonInfoActivity.class), R.id.tvAge));

        serverUser(PHONE).addProperty("birth", birthdayTomorrow.minusDays(1).toString());
        storeUser(PHONE);
        assertEquals("40", text(launch(PersonInfoActivity.class), R.id.tvAge));
    }

    @Test
    public void boundPhoneIsChangedWithACodeToEachPhone() {
        Activity userInfo = launch(UserInfoActivity.class);
        click(userInfo, R.id.linearPhone);
        Activity change = next(userInfo);
        assertTrue(change instanceof ChangePhoneActivity);
        click(change, R.id.tvGetCode);
        type(change, R.id.etCode, server.store.lastCode(PHONE, "changePhone"));
        click(change, R.id.tvNext);

        Activity bind = next(change);
        assertTrue(bind instanceof ChangeNewPhoneActivity);
        type(bind, R.id.etPhone, "13900000002");
        click(bind, R.id.tvGetCode);
        type(bind, R.id.etCode, server.store.lastCode("13900000002", "changeNewPhone"));
        click(bind, R.id.tvSubmit);

        assertTrue(bind.isFinishing());
        assertEquals("139****0002", text(userInfo, R.id.tvPhone));
        // Still logged in, under the new phone.
        assertEquals("13900000002", server.store.publicUser(serverUser("13900000002")).get("phone").getAsString());
    }

    @Test
    public void passwordIsChangedAfterTheCurrentOneIsChecked() {
        Activity userInfo = launch(UserInfoActivity.class);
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
        Screens.login(server, PHONE, "654321");
    }

    @Test
    public void wrongCurrentPasswordStopsTheChange() {
        Activity check = launch(ModifyPwdActivity.class);
        type(check, R.id.etPwd, "000000");
        click(check, R.id.tvNext);

        assertEquals("原密码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        assertEquals("123456", serverUser(PHONE).get("password").getAsString());
    }

    @Test
    public void userWithoutPasswordSetsOne() {
        serverUser(PHONE).addProperty("password", "");
        storeUser(PHONE);
        Activity userInfo = launch(UserInfoActivity.class);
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
