/*
 * Declares the knowledge-base HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation at runtime, and each method returns an RxJava 1 Observable of a BaseBeanResult
 * wrapper. Paths are relative, so they resolve against the base URL of whichever Retrofit instance
 * creates the service. The five list calls POST a KnowledgeBody as a JSON request body with
 * explicit JSON headers. All other calls are GETs that pass any input as String query parameters,
 * which Retrofit leaves out when the value is null; share takes no input. With Retrofit's RxJava
 * adapter no request is sent until the Observable is subscribed, and every subscription sends its
 * own request.
 */
package com.renneza.cmai.knowledge.apiservice;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.knowledge.bean.AcupunctureBean;
import com.renneza.cmai.knowledge.bean.AcupunctureDetailBean;
import com.renneza.cmai.knowledge.bean.BookBean;
import com.renneza.cmai.knowledge.bean.BookCatalogueBean;
import com.renneza.cmai.knowledge.bean.BookDetailBean;
import com.renneza.cmai.knowledge.bean.CaseBean;
import com.renneza.cmai.knowledge.bean.CaseDetailBean;
import com.renneza.cmai.knowledge.bean.DieaseDetail;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.bean.MedicalDetailBean;
import com.renneza.cmai.knowledge.bean.ReipeBean;
import com.renneza.cmai.knowledge.bean.ReipeDetailBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Detail results differ in shape: getCaseDetail, getMedicalDeatilList and getReipeDeatilList
 * deliver a List, while getAcupunctureDetail, getDiseaseDetail and getBookDetail deliver a single
 * object. The star calls use a raw BaseBeanResult with no payload type and differ in their key
 * parameter: yaStar and zjStar take id, while ycStar, fjStar and bookStar take esId. Callers must
 * pass the identifier the endpoint names.
 */
public interface KnowledgeService {
    //案例列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("know/yian/list")
    Observable<BaseBeanResult<CaseBean>> getCaseList(@Body KnowledgeBody body);

    //案例详情
    @GET("know/yian/yiAnDetail")
    Observable<BaseBeanResult<List<CaseDetailBean>>> getCaseDetail(@Query("title") String title, @Query("diseaseName") String diseaseName);

    //针灸列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("know/zhenjiu/list")
    Observable<BaseBeanResult<AcupunctureBean>> getAcupunctureList(@Body KnowledgeBody body);

    //根据穴位 查询针灸详情
    @GET("know/zhenjiu/jingluoDetail")
    Observable<BaseBeanResult<AcupunctureDetailBean>> getAcupunctureDetail(@Query("xuewei") String xuewei);

    //针灸疾病详情
    @GET("know/zhenjiu/diseaseDetail")
    Observable<BaseBeanResult<DieaseDetail>> getDiseaseDetail(@Query("diseaseName") String diseaseName);

    //中药材列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("know/yaocai/list")
    Observable<BaseBeanResult<MedicalBean>> getMedicalList(@Body KnowledgeBody body);

    //根据中药材名称 查询药材详情
    @GET("know/yaocai/detailList")
    Observable<BaseBeanResult<List<MedicalDetailBean>>> getMedicalDeatilList(@Query("name") String name);

    //经典方剂列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("know/fangji/list")
    Observable<BaseBeanResult<ReipeBean>> getReipeList(@Body KnowledgeBody body);

    //根据经典方剂名称 查询方剂详情
    @GET("know/fangji/detailList")
    Observable<BaseBeanResult<List<ReipeDetailBean>>> getReipeDeatilList(@Query("name") String name);

    //收藏医案
    @GET("know/yian/star")
    Observable<BaseBeanResult> yaStar(@Query("id") String id);

    //收藏中药材
    @GET("know/yaocai/star")
    Observable<BaseBeanResult> ycStar(@Query("esId") String esId);

    //收藏方剂
    @GET("know/fangji/star")
    Observable<BaseBeanResult> fjStar(@Query("esId") String esId);

    //收藏针灸
    @GET("know/zhenjiu/star")
    Observable<BaseBeanResult> zjStar(@Query("id") String id);

    //获取书籍目录
    @GET("know/shuji/bookmark")
    Observable<BaseBeanResult<BookCatalogueBean>> getCatalogueList(@Query("esId") String esId);

    //获取书籍列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("know/shuji/list")
    Observable<BaseBeanResult<BookBean>> getBookList(@Body KnowledgeBody body);

    //获取书籍详情
    @GET("know/shuji/bookContent")
    Observable<BaseBeanResult<BookDetailBean>> getBookDetail(@Query("hid") String hid);

    //收藏书籍
    @GET("know/shuji/star")
    Observable<BaseBeanResult> bookStar(@Query("esId") String esId);

    //分享知识库
    @GET("integral/shareKnow")
    Observable<BaseBeanResult<Boolean>> share();
}
