/*
 * Fetches a medical list for a KnowledgeBody search and returns it as an Observable. The service
 * call is followed by a map that returns its input and then by the RxSchedulers.io_main()
 * transformer.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.SearchMedicalContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchMedicalModel implements SearchMedicalContract.Model {

    @Override
    public Observable<BaseBeanResult<MedicalBean>> getMedicalList(KnowledgeBody body) {
        // Because the map changes nothing, the MedicalBean result a subscriber sees is exactly
        // what getMedicalList emitted.
        return Api.getInstance().retrofit.create(KnowledgeService.class).getMedicalList(body)
                .map(new Func1<BaseBeanResult<MedicalBean>, BaseBeanResult<MedicalBean>>() {
                    @Override
                    public BaseBeanResult<MedicalBean> call(BaseBeanResult<MedicalBean> medicalBeanBaseBeanResult) {
                        return medicalBeanBaseBeanResult;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
