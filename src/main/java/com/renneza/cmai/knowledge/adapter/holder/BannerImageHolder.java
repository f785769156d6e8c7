/*
 * Holds the view for an image slide in the banner.
 */
package com.renneza.cmai.knowledge.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerImageHolder(@NonNull View view) {
        super(view);
        // The root view itself is cast, so the root of the banner_image layout must be an
        // ImageView.
        this.imageView = (ImageView) view;
    }
}
