package com.renneza.cmai.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.doctor.R;
import com.renneza.cmai.doctor.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the start and the tests share: the stub server behind cmai.server, a login at it, and
 * launching a screen until its requests have come back.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the stub server on a free port and points the app at it. Each Robolectric test has an
     * Application of its own, while ARouter keeps the first one in static fields: hand it this one.
     */
    public static StubServer startServer() throws IOException, ReflectiveOperationException {
        for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            Field context = Class.forName(owner).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        }
        StubServer server = StubServer.start(0);
        System.setProperty("cmai.server", server.url());
        return server;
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

    /**
     * Starts the app's main screen (log in first) and shows tab index through the bottom bar: 0
     * clinical learning, 1 training, 2 knowledge base, 3 mine; the tab's fragment.
     */
    public static Fragment tab(int index) {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottomBarLayout)).getChildAt(index).performClick();
        settle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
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
