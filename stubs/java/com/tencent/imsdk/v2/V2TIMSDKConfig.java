/*
 * Stand-in for Tencent IM SDK (com.tencent.imsdk): the SDK needs its native library and Tencent's
 * cloud, which the JVM lacks. Only the members the app calls; init and login succeed through their
 * callbacks.
 */
package com.tencent.imsdk.v2;

/** The SDK's settings: the app sets a log level, which a stand-in without logs has no use for. */
public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_DEBUG = 3;

    public void setLogLevel(int logLevel) {
    }
}
