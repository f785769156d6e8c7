package com.renneza.cmai.baselib.http;

/**
 * A response that arrived but whose BaseBeanResult code is not the success code. errcode is that
 * code (e.g. 401 for an expired token) and errmsg the server's msg.
 */
public class ApiException extends RuntimeException {

    private final int errcode;
    private final String errmsg;

    public ApiException(int errcode, String errmsg) {
        super(errmsg);
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
