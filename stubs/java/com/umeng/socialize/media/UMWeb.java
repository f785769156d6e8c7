/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), which is not served by Maven Central and
 * needs the platforms' apps and keys: a link to share with its title, description and thumbnail.
 */
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The share sheet carries text only, so the thumbnail is not passed on. */
    public void setThumb(UMImage thumb) {
    }
}
