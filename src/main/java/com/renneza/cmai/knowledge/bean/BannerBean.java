package com.renneza.cmai.knowledge.bean;

/**
 * One banner page: an image (viewType 1, url the picture) or a video (viewType 2, url the video and
 * thumbUrl its cover).
 */
public class BannerBean {
    private String url;
    private String thumbUrl;
    public int viewType;

    public BannerBean(String url, String thumbUrl, int viewType) {
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.viewType = viewType;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
