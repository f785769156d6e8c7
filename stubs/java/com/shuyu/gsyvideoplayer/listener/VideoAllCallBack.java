/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which needs native media code the JVM
 * lacks and Maven Central does not serve: the type of what the player tells its owner. The app
 * only ever passes null, so it needs no method.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
