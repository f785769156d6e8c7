/*
 * Fetches one page of medical entries for MedicalContract.Model. The KnowledgeBody goes to
 * KnowledgeService unchanged, each response is mapped to itself, and RxSchedulers.io_main() is
 * applied to the returned Observable. A new service object is built per call.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.knowledge.apiservice.KnowledgeService;
import com.renneza.cmai.knowledge.bean.MedicalBean;
import com.renneza.cmai.knowledge.body.KnowledgeBody;
import com.renneza.cmai.knowledge.contract.MedicalContract;

import rx.Observable;
import rx.functions.Func1;

public class MedicalModel implements MedicalContract.Model {
    @Override
    public Observable<BaseBeanResult<MedicalBean>> getMedicalList(KnowledgeBody body) {
        return Api.getInstance().retrofit.create(KnowledgeService.class).getMedicalList(body)
                .map(new Func1<BaseBeanResult<MedicalBean>, BaseBeanResult<MedicalBean>>() {
                    @Override
                    public BaseBeanResult<MedicalBean> call(BaseBeanResult<MedicalBean> medicalBeanBaseBeanResult) {
                        return medicalBeanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
