/*
 * Uploads an image file through MineService.uploadImg as a multipart request, built the same way
 * as in PersonInfoModel, and returns the untyped BaseBeanResult after the RxSchedulers.io_main
 * transformer.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.baselib.baserx.RxSchedulers;
import com.renneza.cmai.baselib.bean.BaseBeanResult;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.mine.apiservice.MineService;
import com.renneza.cmai.mine.contract.UserInfoContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class UserInfoModel implements UserInfoContract.Model {
    @Override
    public Observable<BaseBeanResult> uploadImg(final File file) {
        Map<String, RequestBody> imgMap = new HashMap<>();
        // Quoting in the key yields a part named file with the file's name as filename, e.g. a.png
        // gives file";filename="a.png; OkHttp reads the file's bytes only when the body is
        // written, so the file must still exist then.
        imgMap.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        RequestBody desc = RequestBody.create(MediaType.parse("multipart/form-data"), "yun-avatar");
        return Api.getInstance().retrofit.create(MineService.class)
                .uploadImg(desc, imgMap)
                .map(new Func1<BaseBeanResult, BaseBeanResult>() {
                    @Override
                    public BaseBeanResult call(BaseBeanResult beanResult) {
                        return beanResult;
                    }
                })
                .compose(RxSchedulers.<BaseBeanResult>io_main());
    }
}
