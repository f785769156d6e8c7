/*
 * Holds one consultation invitee, of which only the user id is read.
 */
package com.tencent.liteav.meeting.mvp.bean;

/**
 * 会诊成员：one invitee of videoDiag/getInviteeInfo.
 */
public class MemberUserInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
