/*
 * Stand-in for Tencent TRTC meeting component (com.tencent.liteav.meeting.model / .ui): it needs
 * the TRTC native SDK and Tencent's cloud, which the JVM lacks. Only the members the app calls; login
 * succeeds through its callback with the ids given.
 */
package com.tencent.liteav.meeting.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TRTCMeeting {

    private static TRTCMeeting instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized TRTCMeeting sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCMeeting();
        }
        return instance;
    }

    /** Signs the user in to the meeting service; fails only for an empty user id. */
    public void login(int sdkAppId, final String userId, String userSig, final TRTCMeetingCallback.ActionCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userId)) {
                    callback.onCallback(-1, "userId is empty");
                } else {
                    callback.onCallback(0, "login success: " + userId);
                }
            }
        });
    }
}
