package com.renneza.cmai.baselib.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.renneza.cmai.baselib.constants.Constants;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client of the app. retrofit is based on Url.BASE_URL with Gson bodies and
 * Observable results; client is the OkHttpClient under it, for requests made outside Retrofit.
 * Every request carries the saved login token in the "token" header when there is one.
 * With the system property cmai.server set (e.g. http://127.0.0.1:8089), a request to any host
 * the app names goes to that scheme, host and port instead, path and query kept, e.g.
 * https://doctor-app.clinic-host.example/api/login becomes http://127.0.0.1:8089/api/login.
 * The property is read on every request.
 */
public class Api {

    private static final String SERVER_PROPERTY = "cmai.server";
    private static final String TOKEN_HEADER = "token";

    /**
     * The hosts of Url's addresses and of the full addresses written in the app's code.
     */
    private static final Set<String> NAMED_HOSTS = new HashSet<>(Arrays.asList(
            host(Url.BASE_URL), host(Url.MEDICAL_URL), host(Url.BASE_WEB_URL),
            "app-service.example", "cdn.example", "media.example", "download.example",
            "share.example", "h5.app.example", "h5.share-site.example", "h5.jingfang.net",
            "h5.points.example", "h5.points-shop.example"));

    private static volatile Api instance;

    public final Retrofit retrofit;
    public final OkHttpClient client;

    private Api() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = SPUtils.getInstance().getString(Constants.TOKEN);
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header(TOKEN_HEADER, token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl server = server();
                        HttpUrl url = request.url();
                        if (server != null && NAMED_HOSTS.contains(url.host().toLowerCase(Locale.ROOT))) {
                            HttpUrl target = url.newBuilder()
                                    .scheme(server.scheme())
                                    .host(server.host())
                                    .port(server.port())
                                    .build();
                            request = request.newBuilder().url(target).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Url.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static Api getInstance() {
        if (instance == null) {
            synchronized (Api.class) {
                if (instance == null) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }

    /**
     * The cmai.server address, or null when it is unset or not an http(s) address.
     */
    private static HttpUrl server() {
        String value = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return HttpUrl.parse(value.trim());
    }

    private static String host(String url) {
        return HttpUrl.parse(url).host();
    }
}
