package com.renneza.cmai.baselib.bean;

/**
 * The envelope of every server answer: {"code":200,"msg":"...","data":...}. code 200 is success;
 * data is the payload, of type T (a Gson tree when used raw).
 */
public class BaseBeanResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
