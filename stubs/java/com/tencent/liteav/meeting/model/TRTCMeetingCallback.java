/*
 * Stand-in for Tencent TRTC meeting component (com.tencent.liteav.meeting.model / .ui): it needs
 * the TRTC native SDK and Tencent's cloud, which the JVM lacks. Only the members the app calls; login
 * succeeds through its callback.
 */
package com.tencent.liteav.meeting.model;

public class TRTCMeetingCallback {

    /** code 0 is success. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
