/*
 * Declares the learning module's HTTP endpoints for Retrofit. Each method is a GET under appStudy
 * whose query parameters come from its arguments. Each returns an RxJava Observable of
 * BaseBeanResult around the payload type. The Model interfaces in the contract package return the
 * same Observable types.
 */
package com.renneza.cmai.learn.apiservice;

import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.learn.bean.AnalyseBean;
import com.renneza.cmai.learn.bean.DiseaseBean;
import com.renneza.cmai.learn.bean.DiseaseDescBean;
import com.renneza.cmai.learn.bean.FangZhengBean;
import com.renneza.cmai.learn.bean.FangZhengDetailBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeService {
    @GET("appStudy/searchJiBingNames")
    Observable<BaseBeanResult<List<DiseaseBean>>>getDiseaseList(@Query("keyWord")String keyWord);

    @GET("appStudy/searchHotTopic")
    Observable<BaseBeanResult<List<DiseaseBean>>>getHotDiseaseList();

    @GET("appStudy/getFangZhengNames")
    Observable<BaseBeanResult<List<FangZhengBean>>>getFangZhengList(@Query("jiBingId")String jiBingId);

    @GET("appStudy/getStudyDesc")
    Observable<BaseBeanResult<DiseaseDescBean>>getStudyDesc(@Query("jiBing")String jiBing);

    /**
     * Takes two query keys, jiBing and liuJing, and returns a list of FangZhengDetailBean, each
     * holding its own MedicalBean list.
     */
    @GET("appStudy/getFangZhengDetail")
    Observable<BaseBeanResult<List<FangZhengDetailBean>>>getFangZhengDesc(@Query("jiBing")String jiBing,@Query("liuJing")String liuJing);

    /**
     * The payload is the nested MedicalBean, the same type found inside FangZhengDetailBean lists,
     * so one item from a list can be fetched again by its id.
     */
    @GET("appStudy/getMedicalNotesVo")
    Observable<BaseBeanResult<FangZhengDetailBean.MedicalBean>>getAnLiDetail(@Query("medicalNotesId")String medicalNotesId);

    @GET("appStudy/star")
    Observable<BaseBeanResult<Boolean>>star(@Query("medicalNotesId")String medicalNotesId);

    /**
     * The server receives this id under the key medicalNoteId, while getAnLiDetail and star send
     * medicalNotesId.
     */
    @GET("appStudy/getMedicalNote")
    Observable<BaseBeanResult<AnalyseBean>>getAnalyseDetail(@Query("medicalNoteId")String medicalNoteId);

}
