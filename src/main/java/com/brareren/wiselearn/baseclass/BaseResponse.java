package com.brareren.wiselearn.baseclass;

/**
 * Envelope of every JSON reply: {"code":0,"msg":"","data":...,"time":...,"csrf_token":"..."}.
 * Code 0 is success; the token codes are handled by callback.HttpCallback.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;
    private long time;
    private String csrf_token;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public String getCsrf_token() {
        return csrf_token;
    }
}
