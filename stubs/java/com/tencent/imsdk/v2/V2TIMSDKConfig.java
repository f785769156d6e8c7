/*
 * Stand-in for Tencent IM SDK (com.tencent.imsdk): the SDK needs its native library and Tencent's
 * cloud, which the JVM lacks. Only the members the app calls; init and login succeed through their
 * callbacks with the ids given.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_NONE = 0;
    public static final int V2TIM_LOG_DEBUG = 3;

    private int logLevel = V2TIM_LOG_NONE;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
