/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), which is not served by Maven Central and
 * needs the platforms' apps and keys: keeps the share that ShareAction.open() started and reports
 * the share sheet's result, forwarded by the activity, to its listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The request code ShareAction starts the share sheet with. */
    public static final int REQUEST_CODE = 0x5AE;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareListener listener;
    private SHARE_MEDIA platform;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    void pending(UMShareListener listener, SHARE_MEDIA platform) {
        this.listener = listener;
        this.platform = platform;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        UMShareListener done = listener;
        SHARE_MEDIA media = platform;
        pending(null, null);
        if (resultCode == Activity.RESULT_OK) {
            done.onResult(media);
        } else {
            done.onCancel(media);
        }
    }
}
