/*
 * Declares the Retrofit endpoints for video-diagnosis rooms. Each call returns an RxJava
 * Observable of a BaseBeanResult wrapper, and the TeleconsultationModel here uses only the room
 * list.
 */
package com.tencent.liteav.meeting.mvp.apiservice;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.tencent.liteav.meeting.mvp.bean.MemberUserInfo;
import com.tencent.liteav.meeting.mvp.bean.TeleconsultationBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MeetingService {

    /**
     * 远程会诊列表
     */
    @GET("videoDiag/listVideoDiagRoom")
    Observable<BaseBeanResult<List<TeleconsultationBean>>> getTeleconsultationList();


    /**
     * 加入房间
     * @param roomNum 房间号
     */
    @GET("videoDiag/join")
    Observable<BaseBeanResult<Boolean>> joinRoom(@Query("roomNum") String roomNum);
    /**
     * Takes the same roomNum query as joinRoom.
     */
    @GET("videoDiag/leave")
    Observable<BaseBeanResult<Boolean>> leaveRoom(@Query("roomNum") String roomNum);
    /**
     * inviteeIds is sent as one query string, not as a list.
     */
    @GET("videoDiag/getInviteeInfo")
    Observable<BaseBeanResult<List<MemberUserInfo>>> getRoomUserInfo(@Query("roomNum") String roomNum,@Query("inviteeIds") String inviteeIds);
}
