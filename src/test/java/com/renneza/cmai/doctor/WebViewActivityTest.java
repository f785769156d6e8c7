/*
 * Opens the web screen through ARouter with a page URL and a token. It checks the loaded URL, the
 * hidden top bar and the JavaScript bridge registered as "android". A getToken request through the
 * bridge must be answered by evaluating a getToken call that carries the escaped token.
 * backToAndroid must finish the screen.
 */
package com.renneza.cmai.doctor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renneza.cmai.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * ShadowWebView does not fetch pages, so only the URL handed to the WebView is compared.
     */
    private static final String SHOP = "https://h5.points-shop.example/doctor/shopPoints";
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
     * Depth-first search that returns the first WebView under view, or null when there is none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void shopPageLoadsAndItsBridgeGetsTheTokenAndCloses() throws Exception {
        ARouter.getInstance().build("/app/WebViewActivity/")
                .withString("url", SHOP)
                .withString("token", "tok\"1")
                .navigation(RuntimeEnvironment.getApplication());
        // navigation leaves the started intent on the application's shadow, and Screens.launch
        // builds the activity from it.
        Activity web = Screens.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.GONE, web.findViewById(R.id.relaTop).getVisibility());
        ShadowWebView page = shadowOf(webViewIn(web.findViewById(R.id.linearContainer)));
        assertEquals(SHOP, page.getLastLoadedUrl());

        Object bridge = page.getJavascriptInterface("android");
        // The bridge's class is reached only by reflection; setAccessible lets the call through
        // even when that class is not public.
        Method handler = bridge.getClass().getMethod("JKEventHandler", String.class);
        handler.setAccessible(true);
        handler.invoke(bridge, "{\"callBackName\":\"getToken\"}");
        Screens.settle();
        // tok"1 must come back as "tok\"1", inside the quotes of the getToken(...) call.
        assertEquals("javascript:getToken(\"tok\\\"1\")", page.getLastEvaluatedJavascript());

        Method back = bridge.getClass().getMethod("backToAndroid");
        back.setAccessible(true);
        back.invoke(bridge);
        // settle is not used to wait for this; the loop polls isFinishing up to 100 times at 20
        // ms, about 2 s in all.
        for (int i = 0; i < 100 && !web.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(web.isFinishing());
    }
}
