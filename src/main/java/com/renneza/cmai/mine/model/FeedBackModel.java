/*
 * Network side of the feedback screen. uploadImg sends one image file as a multipart upload under
 * a generated name, and feedback posts a FeedbackBody. Both return Observables that pass the reply
 * through unchanged and go through RxSchedulers.io_main(), and nothing is sent until subscription.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.baselib.utils.ConstantsUtils;
import com.renneza.cmai.baselib.utils.MD5Util;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.body.FeedbackBody;
import com.renneza.cmai.mine.contract.FeedBackContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class FeedBackModel implements FeedBackContract.Model {
    @Override
    public Observable<BaseBeanResult> uploadImg(File file) {
        // Maps multipart part names to bodies. The key built below also carries the filename into
        // the part header.
        Map<String, RequestBody> fileMap = new HashMap<>();

        // Upload name is an MD5 of the original name plus 8 random characters, keeping the
        // original extension, so "a.jpg" still ends in ".jpg". A name with no dot gets none.
        String filename= MD5Util.encrypt(file.getName()+ ConstantsUtils.getRandomCode(8))+(file.getName().contains(".") ? file.getName().substring(file.getName().lastIndexOf(".")) : "");
        // The file body is always labelled image/png, whatever the file's extension.
        RequestBody imgFile = RequestBody.create(MediaType.parse("image/png"), file);
        // The key is placed inside the part's header. The key file";filename="abc.jpg therefore
        // yields name="file";filename="abc.jpg", so the server sees a file part called file with
        // the generated name.
        fileMap.put("file\";filename=\"" + filename, imgFile);
        // A separate plain part carrying the fixed "yun-feedback" value is sent as the upload's
        // type alongside the file.
        RequestBody type = RequestBody.create(
                MediaType.parse("multipart/form-data"), "yun-feedback");

        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .uploadImg(type,fileMap)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(BaseBeanResult beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBeanResult<Boolean>> feedback(FeedbackBody body) {
        return Api.getInstance()
                .retrofit
                .create(MineService.class)
                .feedback(body)
                .map(new Func1<BaseBeanResult<Boolean>, BaseBeanResult<Boolean>>() {
                    @Override
                    public BaseBeanResult<Boolean> call(BaseBeanResult<Boolean> booleanBaseBeanResult) {
                        return booleanBaseBeanResult;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
