package com.renneza.cmai.baselib.bean;

/**
 * A message a web page sends through the JS bridge, e.g.
 * {"callBackName":"getToken"} asks for the token, {"params":{"code":401,"msg":"请重新登录"}}
 * reports a logged-out page.
 */
public class JsBean {
    private String callBackName;
    private Params params;

    public String getCallBackName() {
        return callBackName;
    }

    public Params getParams() {
        return params;
    }

    public static class Params {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
