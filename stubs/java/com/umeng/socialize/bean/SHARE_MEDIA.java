/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), which is not served by Maven Central and
 * needs the platforms' apps and keys: the platforms a share board may list.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
