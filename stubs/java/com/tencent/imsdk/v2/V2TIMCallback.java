/*
 * Stand-in for Tencent IM SDK (com.tencent.imsdk): the SDK needs its native library and Tencent's
 * cloud, which the JVM lacks. Only the members the app calls; init and login succeed through their
 * callbacks.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
