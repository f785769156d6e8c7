/*
 * Stand-in for Tencent TRTC meeting component (com.tencent.liteav.meeting.model / .ui): it needs
 * the TRTC native SDK and Tencent's cloud, which the JVM lacks. Only the members the app calls; login
 * succeeds through its callback.
 */
package com.tencent.liteav.meeting.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TRTCMeeting {

    private static final TRTCMeeting INSTANCE = new TRTCMeeting();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static TRTCMeeting sharedInstance(Context context) {
        return INSTANCE;
    }

    /** Signs the user in to the meeting service: reports success (code 0) on the main thread. */
    public void login(int sdkAppId, final String userId, String userSig, final TRTCMeetingCallback.ActionCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(0, "login success: " + userId);
            }
        });
    }
}
