package com.renneza.cmai.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.http.Api;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start and the tests share: the stub server behind cmai.server, a login at it, and
 * launching a screen until its requests have come back.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the stub server on a free port and points the app at it. */
    public static StubServer startServer() throws IOException {
        freshRouter();
        StubServer server = StubServer.start(0);
        System.setProperty("cmai.server", server.url());
        return server;
    }

    /**
     * ARouter keeps the Application of its first init for the whole JVM, while Robolectric makes a
     * new one for each test, so a later test's navigation() would start its screen in a dead one.
     * ARouter can be reset in debug mode only; the Application's onCreate then registers the route
     * groups and initialises it again, with this test's Application.
     */
    private static void freshRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
    }

    /** Logs in at the server and saves the token where the app keeps it. */
    public static String login(StubServer server, String phone, String password) {
        String token = server.store.issueToken(phone);
        if (!password.equals(server.store.users.get(phone).get("password").getAsString())) {
            throw new IllegalArgumentException("wrong password for " + phone);
        }
        SPUtils.getInstance().put(Constants.TOKEN, token);
        return token;
    }

    /** Runs the main looper, with the network's answers, until nothing is left for a while. */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle()
                    || Api.getInstance().client.dispatcher().runningCallsCount() > 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Launches the intent's activity, settles, and follows each screen it opens; the last one. */
    public static Activity launch(Intent intent) {
        Activity activity = start(intent);
        for (Intent next; (next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            activity = start(next);
        }
        return activity;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
