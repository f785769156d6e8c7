/*
 * Stand-in for Tencent IM SDK (com.tencent.imsdk): the SDK needs its native library and Tencent's
 * cloud, which the JVM lacks. Only the members the app calls; init and login succeed through their
 * callbacks.
 */
package com.tencent.imsdk.v2;

/** The connection's state; override what you need. */
public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }
}
