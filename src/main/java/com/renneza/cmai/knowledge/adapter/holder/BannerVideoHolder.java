/*
 * Holds the video player of a video slide. The player is found by the player id, so the inflated
 * layout must contain a StandardGSYVideoPlayer with that id.
 */
package com.renneza.cmai.knowledge.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renneza.cmai.knowledge.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BannerVideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;

    public BannerVideoHolder(@NonNull View itemView) {
        super(itemView);
        player = itemView.findViewById(R.id.player);
    }
}
