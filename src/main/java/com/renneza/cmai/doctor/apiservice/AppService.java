/*
 * Retrofit declarations for the account endpoints. Each returns an RxJava 1 Observable of the
 * shared BaseBeanResult wrapper, and each path is relative to the base URL of the Retrofit
 * instance that creates it.
 */
package com.renneza.cmai.doctor.apiservice;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.bean.UserBean;
import com.renneza.cmai.doctor.bean.LoginBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AppService {

    @GET("getPhoneCode")
    Observable<BaseBeanResult> getPhoneCode(@Query("phone") String phone, @Query("business") String business);

    /**
     * login and smsLogin both send LoginBean serialized as a JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("login")
    Observable<BaseBeanResult> login(@Body LoginBean bean);

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("loginRegister")
    Observable<BaseBeanResult> smsLogin(@Body LoginBean bean);

    /**
     * Sent as form-encoded fields, not as JSON.
     */
    @FormUrlEncoded
    @POST("retrievePass")
    Observable<BaseBeanResult> retrievePass(@Field("phone") String phone, @Field("code") String code, @Field("pass") String pass);

    @GET("user/getUserInfo")
    Observable<BaseBeanResult<UserBean>> getUserInfo();


}
