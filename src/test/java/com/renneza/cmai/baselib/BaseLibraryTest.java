/*
 * Checks the base library's request path against the stub server. It covers a user-info request
 * made through MainModel and an RxSubscriber, first with a token saved by Screens.login and then
 * with a token the server never issued. It also checks the head bar a plain screen starts with.
 * Each test starts its own server on a free port and stops it afterwards.
 */
package com.renneza.cmai.baselib;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.http.RxSubscriber;
import com.renneza.cmai.doctor.model.MainModel;
import com.renneza.cmai.mine.activity.SignRuleActivity;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Collects whatever the subscriber delivers: the UserBean on success, or the message string on
     * error, so a test can tell the two apart by type. Screens.settle runs the main looper until
     * the call has come back, so the list is filled when it is returned. An empty list means
     * neither callback ran before settle gave up after 15 s.
     */
    private List<Object> fetchUser() {
        final List<Object> got = new ArrayList<>();
        new MainModel().getUserInfo().subscribe(new RxSubscriber<BaseBeanResult<UserBean>>(RuntimeEnvironment.getApplication(), false) {
            @Override
            protected void _onNext(BaseBeanResult<UserBean> result) {
                got.add(result.getData());
            }

            @Override
            protected void _onError(String message) {
                got.add(message);
            }
        });
        Screens.settle();
        return got;
    }

    @Test
    public void requestCarriesTheTokenAndDeliversTheData() {
        // Login saves the issued token under Constants.TOKEN, and the user's name only comes back
        // if the request carries that token.
        Screens.login(server, "13800000001", "123456");
        List<Object> got = fetchUser();
        assertEquals(1, got.size());
        assertEquals("张仲文", ((UserBean) got.get(0)).getName());
    }

    @Test
    public void unknownTokenIsClearedByTheServersAnswer() {
        // The server never issued this token, so its answer reaches _onError as the message, and
        // the saved token ends up empty.
        SPUtils.getInstance().put(Constants.TOKEN, "stale");
        List<Object> got = fetchUser();
        assertEquals("登录已过期，请重新登录", got.get(0));
        assertEquals("", SPUtils.getInstance().getString(Constants.TOKEN));
    }

    @Test
    public void screenStartsWithItsHeadBar() {
        // Built directly with Robolectric rather than Screens.launch, so no settle runs and no
        // further started screens are followed.
        SignRuleActivity activity = Robolectric.buildActivity(SignRuleActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tvHeadTitle);
        assertEquals("签到规则", title.getText().toString());
        assertNotNull(activity.mIvLeft);
        activity.mIvLeft.performClick();
        assertTrue(activity.isFinishing());
    }
}
