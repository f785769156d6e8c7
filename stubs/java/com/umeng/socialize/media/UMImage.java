/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), which is not served by Maven Central and
 * needs the platforms' apps and keys: a picture given by a resource id, the thumbnail of a link.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
