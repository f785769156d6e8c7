/*
 * Feeds a banner carousel with a mix of image and video slides, where each BannerBean's viewType
 * decides which holder is created and how it is bound. getItemViewType reads the type from the
 * data item, onCreateHolder inflates the matching layout, and onBindView either loads the image or
 * prepares the video player for that slide. Every bound holder is recorded by position in a map
 * that callers read through getVHMap, for example to reach a slide's video player.
 */
package com.renneza.cmai.knowledge.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renneza.cmai.knowledge.R;
import com.renneza.cmai.knowledge.adapter.holder.BannerImageHolder;
import com.renneza.cmai.knowledge.adapter.holder.BannerVideoHolder;
import com.renneza.cmai.knowledge.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Keyed by the position passed to onBindView. Entries are added on each bind, and nothing in
     * this class removes them.
     */
    private SparseArray<RecyclerView.ViewHolder> mVHMap =
            new SparseArray<>();//存放当前轮播图中的ViewHolder

    public MultipleTypesAdapter(Context context,List<BannerBean> datas) {
        super(datas);
        this.context=context;
    }


    @Override
    public RecyclerView.ViewHolder  onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        //根据viewtype创建不同的ViewHolder
        switch (viewType) {
            // The default label shares the body of case 1, so any type other than 2, such as 0 or
            // 3, gets an image holder.
            default:
            case 1:
                return new BannerImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new BannerVideoHolder(BannerUtils.getView(parent,
                        R.layout.banner_video));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner's adapter position into an index into mDatas, so the
        // type comes from the slide actually being shown.
        return mDatas.get(getRealPosition(position)).viewType;//返回ViewType的值
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int  size) {
        //绑定数据，注意holder里面的视图可能有数据缓存，需要更新或重置
        switch (holder.getItemViewType()) {
            case 1:
                BannerImageHolder imageHolder = (BannerImageHolder) holder;
                mVHMap.append(position,imageHolder);
                // RoundedCorners(10) rounds the loaded image's corners with a 10-pixel radius
                // before it is set into the holder's ImageView.
                Glide.with(holder.itemView)
                        .load(data.getUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(imageHolder.imageView);
                break;
            case 2:
                BannerVideoHolder videoHolder = (BannerVideoHolder) holder;
                mVHMap.append(position, videoHolder);

                // The player is set up again on every bind because a recycled holder may still
                // hold the previous slide's video.
                videoHolder.player.setUp(data.getUrl(), true, null);
                videoHolder.player.getBackButton().setVisibility(View.GONE);

                // A fresh ImageView is built on each bind, loaded with the thumbnail URL using the
                // same rounding, and handed to the player as its cover image.
                ImageView thumb = new ImageView(context);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(holder.itemView).load(data.getThumbUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(thumb);
                videoHolder.player.setThumbImageView(thumb);
                break;
        }
    }

    /**
     * Returns the live map rather than a snapshot, so callers see holders added by later binds.
     */
    public SparseArray<RecyclerView.ViewHolder> getVHMap(){
        return mVHMap;
    }
}
