package com.renneza.cmai.baselib.http;

import android.app.ProgressDialog;
import android.content.Context;

import com.renneza.cmai.baselib.bean.BaseBeanResult;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Ends a request chain in a Presenter. A BaseBeanResult whose code is not 200 counts as a failure
 * (ApiException with the server's code and msg); failures go through
 * ExceptionHandler.handleException (a toast, and the login screen on code 401) and then to
 * _onError with the message. Everything else reaches _onNext. With showDialog a "加载中..." dialog
 * covers the screen while the request runs.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private static final int SUCCESS_CODE = 200;

    private final Context mContext;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("加载中...");
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseBeanResult) {
            BaseBeanResult<?> result = (BaseBeanResult<?>) t;
            if (result.getCode() != SUCCESS_CODE) {
                onError(new ApiException(result.getCode(), result.getMsg()));
                return;
            }
        }
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        ExceptionHandler.handleException(mContext, e);
        _onError(message(e));
    }

    private static String message(Throwable e) {
        if (e instanceof ApiException) {
            return ((ApiException) e).getErrmsg();
        }
        if (e instanceof HttpException) {
            return "网络错误:" + ((HttpException) e).code();
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
