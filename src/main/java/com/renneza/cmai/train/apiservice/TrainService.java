/*
 * Declares the training module's HTTP endpoints as a Retrofit interface. Each method maps to a
 * path under appStudy/ and returns an RxJava 1 Observable that emits the server reply wrapped in
 * BaseBeanResult. The lookup calls for prescription conversion, formula-syndrome lists and disease
 * search support answering. getTrainCase fetches a random case, and submitTrain is the only POST,
 * sending its body as JSON. The history, statistics, result and analysis calls read records back;
 * the last two are keyed by recordId. With Retrofit's RxJava adapter, no request is sent until the
 * Observable is subscribed.
 */
package com.renneza.cmai.train.apiservice;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.train.bean.DiseaseBean;
import com.renneza.cmai.train.bean.FangZhengBean;
import com.renneza.cmai.train.bean.KaiFangBean;
import com.renneza.cmai.train.bean.TrainAnalyseBean;
import com.renneza.cmai.train.bean.TrainCaseBean;
import com.renneza.cmai.train.bean.TrainHistoryBean;
import com.renneza.cmai.train.bean.TrainResultBean;
import com.renneza.cmai.train.bean.TrainStatisticsBean;
import com.renneza.cmai.train.body.TrainResultBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * desc： 接口集合
 */

public interface TrainService {

    /**
     * 转换方剂
     */
    @GET("appStudy/turnFangJi")
    Observable<BaseBeanResult<List<KaiFangBean>>> turnKaiFang(@Query("fangJiStr") String fangJiStr);

    @GET("appStudy/getFangZhengInitials")
    Observable<BaseBeanResult<List<FangZhengBean>>> getFangZhengList();

    /**
     * 获取方证
     */
    @GET("appStudy/getFangZhengInitials")
    Observable<BaseBeanResult<List<FangZhengBean>>> getFangZhengList(@Query("jiBing") String input);

    /**
     * 搜索方证
     */
    @GET("appStudy/queryFangZheng")
    Observable<BaseBeanResult<List<FangZhengBean>>> searchFangZhengList(@Query("keyWord") String input);

    /**
     * 模糊搜索疾病
     */
    @GET("appStudy/searchJiBingNames")
    Observable<BaseBeanResult<List<DiseaseBean>>> getDiseaseList(@Query("keyWord") String input);

    /**
     * 随机生成
     */
    @GET("appStudy/randomStudy")
    Observable<BaseBeanResult<TrainCaseBean>> getTrainCase();

    /**
     * 提交结果
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("appStudy/submitStudyRecord")
    Observable<BaseBeanResult<Integer>> submitTrain(@Body TrainResultBody body);

    /**
     * 历史记录
     */
    @GET("appStudy/pageStudyRecord")
    Observable<BaseBeanResult<TrainHistoryBean>> getTrainHistory(@Query("page") int page, @Query("limit") int limit,@Query("year") String year);

    /**
     * 统计图
     */
    @GET("appStudy/statistics")
    Observable<BaseBeanResult<TrainStatisticsBean>> getStatistics(@Query("year") String year);

    /**
     * 获取结果
     */
    @GET("appStudy/getAnswerResult")
    Observable<BaseBeanResult<TrainResultBean>> getResultDetail(@Query("recordId") String recordId);

    /**
     * 获取标准分析
     */
    @GET("appStudy/getBzfxResult")
    Observable<BaseBeanResult<TrainAnalyseBean>> getBzfxResult(@Query("recordId") String recordId);

}
