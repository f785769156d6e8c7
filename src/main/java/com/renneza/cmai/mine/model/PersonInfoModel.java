/*
 * Uploads one image file as a multipart request through MineService.uploadImg and returns the
 * reply as an Observable, passed through unchanged with the RxSchedulers.io_main transformer
 * applied.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.contract.PersonInfoContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class PersonInfoModel implements PersonInfoContract.Model {
    @Override
    public Observable<BaseBeanResult> uploadImg(final File file) {
        Map<String, RequestBody> imgMap = new HashMap<>();
        // The key closes the quoted part name after file and adds a filename attribute, so
        // photo.jpg gives file";filename="photo.jpg; the body is labeled image/png whatever the
        // file's real type.
        imgMap.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // A fixed text part holding yun-avatar goes with the image as the first uploadImg
        // argument.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "yun-avatar");
        return Api.getInstance().retrofit.create(MineService.class)
                .uploadImg(type, imgMap)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(BaseBeanResult beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult>io_main());
    }
}
