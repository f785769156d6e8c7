/*
 * Stand-in for Tencent IM SDK (com.tencent.imsdk): the SDK needs its native library and Tencent's
 * cloud, which the JVM lacks. Only the members the app calls; init and login succeed through their
 * callbacks with the ids given.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Records the app id and reports, on the main thread, connecting and then connected. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        Log.i("V2TIMManager", "initSDK " + sdkAppID + " (stand-in, log level " + config.getLogLevel() + ")");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnecting();
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    /** Signs the user in; fails only for an empty user id. */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userID)) {
                    callback.onError(-1, "userID is empty");
                } else {
                    Log.i("V2TIMManager", "login " + userID + " (stand-in)");
                    callback.onSuccess();
                }
            }
        });
    }
}
