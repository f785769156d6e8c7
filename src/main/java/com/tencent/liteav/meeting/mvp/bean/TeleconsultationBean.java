package com.tencent.liteav.meeting.mvp.bean;

/**
 * 远程会诊房间：one row of videoDiag/listVideoDiagRoom.
 */
public class TeleconsultationBean {
    /** 房间号, also the TRTC room id. */
    private int roomNum;
    private String patientName;
    private String patientSex;
    private String patientAge;
    /** yyyy-MM-dd HH:mm:ss. */
    private String createTime;
    /** 会诊专家 names, joined by the server. */
    private String inviteeNames;

    public int getRoomNum() {
        return roomNum;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInviteeNames() {
        return inviteeNames;
    }
}
