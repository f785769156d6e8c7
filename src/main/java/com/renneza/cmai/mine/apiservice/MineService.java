package com.renneza.cmai.mine.apiservice;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.mine.bean.CollectBean;
import com.renneza.cmai.mine.bean.CollectLearnBean;
import com.renneza.cmai.mine.bean.CollectNumBean;
import com.renneza.cmai.mine.bean.ScoreDetailBean;
import com.renneza.cmai.mine.bean.SignBean;
import com.renneza.cmai.mine.bean.TaskBean;
import com.renneza.cmai.mine.bean.TeleconsultationBean;
import com.renneza.cmai.mine.body.FeedbackBody;
import com.renneza.cmai.mine.body.IdentifyBody;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds this interface, and each path is resolved against the client's base URL. With
 * the RxJava 1 adapter, a call runs only when its Observable is subscribed. Every response is
 * wrapped in BaseBeanResult. The raw-typed ones, getPhoneCode and uploadImg, leave the payload
 * type unchecked. getLevel returns a map from level name to growth threshold, not a LevelBean.
 */
public interface MineService {

    //获取验证码
    @GET("getPhoneCode")
    Observable<BaseBeanResult> getPhoneCode(@Query("phone") String phone, @Query("business") String business);

    //校验手机号和验证码
    @GET("user/verifyPhoneCode")
    Observable<BaseBeanResult<Boolean>> verifyPhoneAndCode(@Query("code") String verifyCode);

    //修改手机号（绑定手机号）
    @GET("user/bindPhone")
    Observable<BaseBeanResult<Boolean>> bindPhone(@Query("newPhone") String newPhone, @Query("code") String code);

    //更新个人信息
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/updateUser")
    Observable<BaseBeanResult<Boolean>> updateUser(@Body IdentifyBody identifyBody);

    //上传头像
    @POST("uploadImg")
    @Multipart
    Observable<BaseBeanResult> uploadImg(@Part("type") RequestBody type, @PartMap Map<String, RequestBody> map);

    //校验原密码是否正确
    @POST("user/verifyOriginPasswd")
    @FormUrlEncoded
    Observable<BaseBeanResult<Boolean>> verifyOriginPwd(@Field("originPasswd") String originPwd);

    //修改密码
    @POST("user/updatePass")
    @FormUrlEncoded
    Observable<BaseBeanResult<Boolean>> updatePwd(@Field("pass") String pass, @Field("confirmPass") String confirmPwd);

    //意见反馈
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/feedback")
    Observable<BaseBeanResult<Boolean>> feedback(@Body FeedbackBody feedbackBody);

    //收藏今日医案
    @GET("know/list")
    Observable<BaseBeanResult<CollectBean>> getCollectList(@Query("page") int page, @Query("limit") int limit,
                                                           @Query("type") String type);

    //获取视频问诊号
    @GET("videoDiag/listVideoDiagRoom")
    Observable<BaseBeanResult<List<TeleconsultationBean>>> getTeleconsultationList();

    //获取知识库收藏数量
    @GET("know/count")
    Observable<BaseBeanResult<List<CollectNumBean>>> getCollectNumBean();

    //经验库收藏列表
    @GET("appStudy/starList")
    Observable<BaseBeanResult<List<CollectLearnBean>>> getCollectLearnList(@Query("keyWord") String keyWord);

    //获取任务列表
    @GET("integral/listUserTask")
    Observable<BaseBeanResult<List<TaskBean>>> getTaskList();

    //任务中心领取积分
    @GET("integral/receiveIntegral")
    Observable<BaseBeanResult<Boolean>> getIntegral(@Query("userTaskId") String userTaskId);

    //获取积分明细
    @GET("integral/listIntegralDetail")
    Observable<BaseBeanResult<ScoreDetailBean>> getScoreDetail(@Query("page") int page, @Query("limit") int limit);

    //获取签到列表
    @GET("integral/signInDetail")
    Observable<BaseBeanResult<SignBean>> getSignDetail();

    //签到
    @GET("integral/signIn")
    Observable<BaseBeanResult<Integer>> sign();

    //获取等级数据
    @GET("integral/listGrowthLevel")
    Observable<BaseBeanResult<Map<String, Integer>>> getLevel();



}
