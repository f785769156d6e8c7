package com.renneza.cmai.doctor;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$knowledge;
import com.alibaba.android.arouter.routes.ARouter$$Group$$meeting;
import com.alibaba.android.arouter.routes.ARouter$$Group$$learn;
import com.alibaba.android.arouter.routes.ARouter$$Group$$train;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.renneza.cmai.baselib.greendao.SearchDaoManager;
import com.renneza.cmai.baselib.http.Api;
import com.renneza.cmai.learn.greendao.LearnSearchDaoManager;

import java.io.InputStream;

/**
 * Starts the program: utilcode, the route table (on the JVM ARouter's dex scan finds no table, so
 * each generated group is registered before ARouter.init), Glide's HTTP client and the
 * search-history databases.
 */
public class DoctorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("app", new ARouter$$Group$$app());
            LogisticsCenter.addRouteGroupDynamic("knowledge", new ARouter$$Group$$knowledge());
            LogisticsCenter.addRouteGroupDynamic("meeting", new ARouter$$Group$$meeting());
            LogisticsCenter.addRouteGroupDynamic("learn", new ARouter$$Group$$learn());
            LogisticsCenter.addRouteGroupDynamic("train", new ARouter$$Group$$train());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        // Pictures go through the app's one OkHttp client too, so cmai.server reaches them.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(Api.getInstance().client));
        SearchDaoManager.getInstance().init(this);
        LearnSearchDaoManager.getInstance().init(this);
    }
}
