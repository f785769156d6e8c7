/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which needs native media code the JVM
 * lacks and Maven Central does not serve. A plain player view: it shows the cover set with
 * setThumbImageView, a back and a full-screen button, and a start button that switches between
 * 播放 and 暂停 (playing, paused); setUp, pause, resume and reset move between those states. No
 * media is decoded, so the URL is not used; the app gives no title and sets no callback.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;

    private final FrameLayout thumbContainer;
    private final TextView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private int state = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setContentDescription("返回");
        addView(backButton, new LayoutParams(96, 96, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setContentDescription("全屏");
        addView(fullscreenButton, new LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(16);
        startButton.setText("播放");
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else {
                    setState(CURRENT_STATE_PLAYING);
                }
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        GSYVideoManager.register(this);
    }

    /** A new video: back to the cover. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        onVideoReset();
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The app only clears the callback (null); there is nothing to report. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    /** Back to the cover, not playing. */
    public void onVideoReset() {
        setState(CURRENT_STATE_NORMAL);
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /** Goes on playing when it was paused. */
    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    private void setState(int state) {
        this.state = state;
        thumbContainer.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        startButton.setText(state == CURRENT_STATE_PLAYING ? "暂停" : "播放");
    }
}
