package com.renneza.cmai.baselib.trtc;

/**
 * The user as the call pieces (IM, TRTC meeting) know them, filled by ProfileManager.login.
 */
public class UserModel {
    /** The user's id, also the id in IM and the meeting. */
    public String userId;
    /** The signature IM and the meeting check the id with. */
    public String userSig;
    public String userAvatar;
}
