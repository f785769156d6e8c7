/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which needs native media code the JVM
 * lacks and Maven Central does not serve: knows the players alive and stops them all at once.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    public static void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(new WeakReference<>(player));
    }

    /** Resets every player still alive and forgets them. */
    public static void releaseAllVideos() {
        for (WeakReference<StandardGSYVideoPlayer> ref : PLAYERS) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.onVideoReset();
            }
        }
        PLAYERS.clear();
    }
}
