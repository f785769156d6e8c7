package com.tencent.liteav.meeting.mvp.bean;

/**
 * 会诊成员：one invitee of videoDiag/getInviteeInfo.
 */
public class MemberUserInfo {
    private String userId;
    private String userName;
    private String userAvatar;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
