/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), which is not served by Maven Central and
 * needs the platforms' apps and keys. open() hands the link (title, description, URL) to Android's
 * share sheet with startActivityForResult; the activity forwards its onActivityResult to
 * UMShareAPI, which reports RESULT_OK as onResult and anything else as onCancel. The platform
 * reported is the first of the display list.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        StringBuilder text = new StringBuilder();
        String title = web == null ? null : web.getTitle();
        if (web != null) {
            if (title != null) {
                text.append(title).append('\n');
            }
            if (web.getDescription() != null) {
                text.append(web.getDescription()).append('\n');
            }
            text.append(web.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        UMShareAPI.get(activity).pending(listener, platform);
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.startActivityForResult(Intent.createChooser(send, "分享到"), UMShareAPI.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            UMShareAPI.get(activity).pending(null, null);
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
