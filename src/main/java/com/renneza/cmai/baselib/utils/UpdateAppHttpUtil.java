/*
 * Performs the update library's GET requests. The params are added to the url as query pairs and
 * the request is sent on the app's shared OkHttp client. OkHttp delivers the outcome on its own
 * thread, and it is posted back through a main-looper Handler. A 2xx answer yields the body text;
 * a failed call or any other status yields an error message.
 */
package com.renneza.cmai.baselib.utils;

import android.os.Handler;
import android.os.Looper;

import com.renneza.cmai.baselib.http.Api;
import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The update check's HTTP: a GET through the app's OkHttp client (Api.client, so the token and the
 * cmai.server setting apply), the answer handed back on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, final HttpManager.Callback callBack) {
        // For a url OkHttp cannot parse, HttpUrl.parse returns null and this line throws. Each
        // params entry is encoded into the query, e.g. {page=1} adds ?page=1.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        // enqueue runs the call and its callbacks on OkHttp's background threads, so every
        // callBack call is posted to main.
        Api.getInstance().client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure with no message reaches onError as "null".
                        callBack.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here because string() does I/O. Everything the main thread
                // needs is copied into finals before the response is closed.
                final String body = response.body() != null ? response.body().string() : "";
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                // Closing the response releases its connection back to the client.
                response.close();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.onResponse(body);
                        } else {
                            // Any non-2xx status becomes an error carrying the code, e.g.
                            // "网络错误:404".
                            callBack.onError("网络错误:" + code);
                        }
                    }
                });
            }
        });
    }
}
