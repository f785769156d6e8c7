package com.renneza.cmai.baselib.utils;

/**
 * Drops repeated taps: isFastClick() is true when it was last answered false less than 500 ms
 * ago. One clock serves the whole app.
 */
public class NoFastClickUtils {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
