/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which needs native media code the JVM
 * lacks and Maven Central does not serve: what the player tells its owner; here only that
 * playback of the URL was asked to start.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);
}
