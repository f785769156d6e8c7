/*
 * Turns a failed network call into one short message, chosen by the throwable's type, and shows it
 * as a toast. An HTTP error shows its status code. An ApiException shows its own message and
 * passes its error code to handleServerException. For code 401, that method clears the stored
 * token, finishes all activities and opens the login screen through ARouter. The toast is skipped
 * whenever NoFastClickUtils.isFastClick returns true.
 */
package com.renneza.cmai.baselib.http;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParseException;
import com.renneza.cmai.baselib.base.AppManager;
import com.renneza.cmai.baselib.constants.Constants;
import com.renneza.cmai.baselib.utils.NoFastClickUtils;
import com.renneza.cmai.baselib.utils.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {

    private static final String TAG = "ExceptionHandler";

    private static final int BIZ_TO_LOGIN = 4002;//业务需要登录

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static void handleException(Context context, Throwable throwable) {
        String errMsg = "";
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            // Every status, listed or not, falls through to default; for example 404 gives
            // "网络错误:404".
            switch (exception.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    errMsg = "网络错误:" + exception.code();
                    break;
            }

        } else if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            errMsg = exception.getErrmsg();
            // The server's own error code is compared against the HTTP constants, so errcode 401
            // triggers the logout path.
            handleServerException(exception.getErrcode());
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            errMsg = "解析错误";
        } else if (throwable instanceof ConnectException) {
            errMsg = "网络连接失败,请稍后重试";
        } else if (throwable instanceof SSLHandshakeException) {
            // SSL failures are the only case printed with a stack trace and a debug log.
            throwable.printStackTrace();
            Log.d(TAG, "handleException: " + throwable.getMessage());
            errMsg = "证书验证失败";
        } else if (throwable instanceof ConnectTimeoutException) {
            errMsg = "网络连接超时";
        } else if (throwable instanceof SocketTimeoutException){
            errMsg = "连接超时";
        } else {
            Log.e("LT", "" + throwable);
            // The throwable's toString is logged and also appended to the toast text.
            errMsg = "网络连接异常,请稍后重试" + throwable;
        }
        // This check runs after the message is built, so the 401 logout still happens when the
        // toast is skipped.
        if (!NoFastClickUtils.isFastClick()) {
            ToastUtil.showTextToas(context, errMsg);
        }

    }

    /**
     * 处理服务器返回的错误码
     *
     * @param errcode 服务器返回错误码
     */
    private static void handleServerException(int errcode) {
        // Codes other than 401 get no action beyond the toast.
        switch (errcode) {
            case UNAUTHORIZED:
                // The token is overwritten with an empty string, not removed.
                SPUtils.getInstance().put(Constants.TOKEN, "");
                gotoLoginActivity();
                break;
        }
    }

    private static void gotoLoginActivity() {
        // The running activities are finished before the login route is opened.
        AppManager.getAppManager().finishAllActivity();
        ARouter.getInstance()
                .build("/app/LoginActivity/")
                .navigation();
    }

}
