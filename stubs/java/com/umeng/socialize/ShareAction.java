/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), which is not served by Maven Central and
 * needs the platforms' apps and keys. open() hands the link (title, description, URL) to Android's
 * share sheet with startActivityForResult; the activity forwards its onActivityResult to
 * UMShareAPI, which reports RESULT_OK as onResult and anything else as onCancel (onError is
 * part of the listener the app implements; nothing here fails). The platform reported is the
 * first of the display list.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList;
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
        SHARE_MEDIA platform = displayList[0];
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
        UMShareAPI.get(activity).pending(listener, platform);
        listener.onStart(platform);
        activity.startActivityForResult(Intent.createChooser(send, "分享到"), UMShareAPI.REQUEST_CODE);
    }
}
